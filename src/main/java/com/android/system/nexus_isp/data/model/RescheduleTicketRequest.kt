/*
 * Holds the body for rescheduling a ticket, with snake_case JSON keys;
 * RescheduleTicketRequestJsonAdapter reads and writes it.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RescheduleTicketRequest(
    @Json(name = "ticket_id") val ticketId: Int,
    @Json(name = "scheduled_date") val scheduledDate: String,
    @Json(name = "scheduled_time") val scheduledTime: String,
    val reason: String,
    @Json(name = "user_id") val userId: Int,
)
