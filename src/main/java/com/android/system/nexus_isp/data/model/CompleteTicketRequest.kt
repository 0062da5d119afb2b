/*
 * Carries the data sent when a ticket is completed: comment, coordinates, photos, on-site time,
 * distance check, remote-close and client-moved details, materials and signature. Moshi turns it
 * into JSON, and the @Json names map the camelCase properties to snake_case keys. Only ticket,
 * user, comment and coordinates must be given; everything else has an empty, false or null
 * default.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteTicketRequest(
    @Json(name = "ticket_id") val ticketId: Int,
    @Json(name = "user_id") val userId: Int,
    val comment: String,
    val latitude: String,
    val longitude: String,
    val photos: List<String> = emptyList(),
    @Json(name = "location_is_low_accuracy") val lowAccuracy: Boolean = false,
    @Json(name = "location_unavailable") val locationUnavailable: Boolean = false,
    @Json(name = "on_site_time_seconds") val onSiteSeconds: Int? = null,

    @Json(name = "close_reason") val closeReason: String? = null,

    @Json(name = "distance_meters") val distanceMeters: Int? = null,
    @Json(name = "distance_flag") val distanceFlag: Boolean = false,
    @Json(name = "distance_reason") val distanceReason: String? = null,

    @Json(name = "is_remote_close") val isRemoteClose: Boolean = false,
    @Json(name = "remote_note") val remoteNote: String? = null,

    @Json(name = "client_moved") val clientMoved: Boolean = false,
    @Json(name = "new_latitude") val newLatitude: String? = null,
    @Json(name = "new_longitude") val newLongitude: String? = null,
    @Json(name = "client_moved_photo") val clientMovedPhoto: String? = null,

    val materials: List<MaterialUsed> = emptyList(),

    val signature: String? = null
)
