/*
 * Wraps one Ticket read from the "ticket" key, along with a status and an optional message.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketDetailResponse(
    val status: String = "",
    @Json(name = "ticket") val data: Ticket? = null,
    val message: String? = null
)
