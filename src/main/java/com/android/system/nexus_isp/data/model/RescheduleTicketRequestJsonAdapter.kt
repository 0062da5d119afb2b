/*
 * Converts RescheduleTicketRequest to and from a JSON object, using one Int adapter and one String
 * adapter taken from the given Moshi instance. fromJson matches each key against the options table
 * by index and keeps each value in a nullable local. It builds the data class only after the
 * object is closed. toJson writes the same five keys in a fixed order.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RescheduleTicketRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RescheduleTicketRequest>() {
    /**
     * The index order here sets the branch numbers in fromJson, from 0 for ticket_id to 4 for
     * user_id, so reordering the keys means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticket_id", "scheduled_date",
            "scheduled_time", "reason", "user_id")

    /**
     * Shared by both Int properties, ticketId and userId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "ticketId")

    /**
     * Shared by all three String properties, despite the scheduledDate label.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "scheduledDate")

    override fun fromJson(reader: JsonReader): RescheduleTicketRequest {
        var ticketId: Int? = null
        var scheduledDate: String? = null
        var scheduledTime: String? = null
        var reason: String? = null
        var userId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while an absent key is caught only
                // after endObject.
                0 -> ticketId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ticketId", "ticket_id", reader)
                1 -> scheduledDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("scheduledDate", "scheduled_date", reader)
                2 -> scheduledTime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("scheduledTime", "scheduled_time", reader)
                3 -> reason = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reason", "reason", reader)
                4 -> userId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared; for example, a body
        // without user_id fails with missingProperty.
        return RescheduleTicketRequest(
            ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
            scheduledDate = scheduledDate ?: throw Util.missingProperty("scheduledDate",
                    "scheduled_date", reader),
            scheduledTime = scheduledTime ?: throw Util.missingProperty("scheduledTime",
                    "scheduled_time", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    /**
     * Writes all five keys in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: RescheduleTicketRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_id")
        intAdapter.toJson(writer, value_.ticketId)
        writer.name("scheduled_date")
        stringAdapter.toJson(writer, value_.scheduledDate)
        writer.name("scheduled_time")
        stringAdapter.toJson(writer, value_.scheduledTime)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    /**
     * The capacity of 45 equals the length of the returned text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(RescheduleTicketRequest)")
    }
}
