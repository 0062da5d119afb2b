/*
 * Converts OpenFacilityRequest to and from a JSON object with two integer keys, id and
 * technical_id, and uses one shared Int adapter for both. fromJson reads the keys in any order
 * into nullable locals and drops unknown keys. It builds the object only after the closing brace,
 * so a missing or null key fails with a JsonDataException instead of giving a half-filled result.
 * toJson always writes both keys in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpenFacilityRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenFacilityRequest>() {
    /**
     * selectName returns 0 for id, 1 for technical_id and -1 for any other name, so the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "technical_id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OpenFacilityRequest {
        var id: Int? = null
        var technicalId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> technicalId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("technicalId", "technical_id", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return OpenFacilityRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            technicalId = technicalId ?: throw Util.missingProperty("technicalId", "technical_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenFacilityRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("technical_id"); intAdapter.toJson(writer, value_.technicalId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OpenFacilityRequest)"
}
