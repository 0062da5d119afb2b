/*
 * Maps Plan to and from JSON with the keys id, name and speed, using separate adapters for Int,
 * non-null String and nullable String. fromJson starts name as empty and speed as null to mirror
 * the data class defaults, then overwrites them from whatever keys appear. Only id must be
 * present.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlanJsonAdapter(moshi: Moshi) : JsonAdapter<Plan>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "speed",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "speed")

    override fun fromJson(reader: JsonReader): Plan {
        var id: Int? = null
        var name: String? = ""
        var speed: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A name that is present but null throws instead of falling back to empty, so
                // {"id":1,"name":null} fails while {"id":1} yields Plan(1, "", null).
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A null speed and an absent speed both end up as null, with no error.
                2 -> speed = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return Plan(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: "",
            speed = speed,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Plan?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        // A null speed is written as a JSON null only when the writer serializes nulls; otherwise
        // the key is left out.
        writer.name("speed"); nullableStringAdapter.toJson(writer, value_.speed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Plan)"
}
