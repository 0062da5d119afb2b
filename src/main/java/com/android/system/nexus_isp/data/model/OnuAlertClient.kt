/*
 * Holds one client tied to an ONU alert, decoded from snake_case keys mapped by @Json. Every field
 * has a default, so missing keys give zero, false or null instead of failing.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnuAlertClient(
    @Json(name = "client_id") val clientId: Int = 0,
    val name: String? = null,
    val cedula: String? = null,
    val phone: String? = null,
    val address: String? = null,
    @Json(name = "zone_name") val zoneName: String? = null,
    val pon: String? = null,
    @Json(name = "down_cause") val downCause: String? = null,
    @Json(name = "rx_power") val rxPower: Double? = null,
    @Json(name = "last_online") val lastOnline: String? = null,
    @Json(name = "open_ticket") val openTicket: Boolean = false,
)
