/*
 * Holds a response status with pending and assigned ticket counts; each field has a default when
 * absent.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketCountResponse(
    val status: String = "",
    @Json(name = "pending_count")  val pendingCount: Int = 0,
    @Json(name = "assigned_count") val assignedCount: Int = 0
)
