/*
 * Reads and writes OpenTicketRequest as a JSON object with the keys id and user_id, and parses
 * both with one Int adapter. Keys may come in any order, unknown keys are skipped, and if a key
 * repeats its last value wins. The object is built after endObject, so {"id":5} fails with a
 * missing-property error for userId, while {"id":5,"user_id":null} fails earlier, as soon as the
 * null value is read.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpenTicketRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenTicketRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OpenTicketRequest {
        var id: Int? = null
        var userId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return OpenTicketRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenTicketRequest?) {
        // A null value throws here, so callers that need nullable requests must wrap this adapter
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("user_id"); intAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OpenTicketRequest)"
}
