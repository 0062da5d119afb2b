/*
 * Converts AssignTicketRequest to and from a JSON object with two integer keys. fromJson walks the
 * object once, matching names against the prebuilt options, and builds the request only when both
 * values arrived. toJson writes both keys in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignTicketRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AssignTicketRequest>() {
    /**
     * The index order matters: selectName returns 0 for "id" and 1 for "technical_id", and the
     * when branches in fromJson rely on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "technical_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): AssignTicketRequest {
        var id: Int? = null
        var technicalId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> technicalId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("technicalId",
                        "technical_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction fails with a
        // missing-property error. A duplicate key overwrites the earlier value.
        return AssignTicketRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            technicalId = technicalId ?: throw Util.missingProperty("technicalId", "technical_id",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AssignTicketRequest?) {
        if (value == null) {
            // Null input is rejected rather than written as JSON null; wrapping the adapter with
            // nullSafe() allows it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("technical_id")
        intAdapter.toJson(writer, value.technicalId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssignTicketRequest)"
}
