/*
 * Holds a ticket id, note, photo strings and user id, where photos defaults to an empty list and
 * the user id to 0.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoAnswerTicketRequest(
    @Json(name = "ticket_id") val ticketId: Int,
    val note: String,
    val photos: List<String> = emptyList(),
    @Json(name = "user_id") val userId: Int = 0
)
