package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Same shape as TicketCountResponse; every field has a default.
 */
@JsonClass(generateAdapter = true)
data class FacilityCountResponse(
    val status: String = "",
    @Json(name = "pending_count")  val pendingCount: Int = 0,
    @Json(name = "assigned_count") val assignedCount: Int = 0
)
