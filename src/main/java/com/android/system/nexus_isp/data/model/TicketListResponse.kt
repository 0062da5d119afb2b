/*
 * Response wrapper for a ticket list; JSON key tickets fills data, and every property has a
 * default.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketListResponse(
    val status: String = "",
    @Json(name = "tickets") val data: List<Ticket> = emptyList(),
    val message: String? = null,
)
