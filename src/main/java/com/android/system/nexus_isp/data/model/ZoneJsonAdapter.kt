/*
 * Reads and writes a Zone as a JSON object with the keys id and name, in the same way as the
 * WorkModeRequest adapter. fromJson collects fields in one pass and skips unknown keys. It then
 * requires id and lets a missing name fall back to the constructor's empty default. toJson always
 * writes both keys.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZoneJsonAdapter(moshi: Moshi) : JsonAdapter<Zone>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")
    override fun fromJson(reader: JsonReader): Zone {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        while (reader.hasNext()) {
            // 0 maps to id and 1 to name, following the order given to options.
            when (reader.selectName(options)) {
                // A JSON null for id throws here, and a missing id throws only after the whole
                // object has been read.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Two constructor calls are needed because a Kotlin default applies only when the argument
        // is left out. For {"id": 3} the name becomes "".
        return if (name !== null) {
            Zone(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name
            )
        } else {
            Zone(
                id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        }
    }
    override fun toJson(writer: JsonWriter, value: Zone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
    /**
     * 26 is the exact length of GeneratedJsonAdapter(Zone): 21 + 4 + 1.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Zone")
        append(')')
    }
}
