/*
 * Data class that Moshi fills from a JSON object, with @Json mapping the snake_case keys to these
 * properties. Every field has a default, so any key may be missing: online and onlineSinceOltBoot
 * fall back to false, and all the others to null.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnuLiveSignal(
    val online: Boolean = false,

    @Json(name = "rx_power")
    val rxPower: Double? = null,

    @Json(name = "olt_rx_power")
    val oltRxPower: Double? = null,

    @Json(name = "distance_m")
    val distanceM: Int? = null,

    val temperature: Int? = null,
    val voltage: Double? = null,

    @Json(name = "online_since")
    val onlineSince: String? = null,

    @Json(name = "online_seconds")
    val onlineSeconds: Long? = null,

    @Json(name = "olt_uptime_seconds")
    val oltUptimeSeconds: Long? = null,

    @Json(name = "online_since_olt_boot")
    val onlineSinceOltBoot: Boolean = false,

    val onu: String? = null,

    @Json(name = "measured_at")
    val measuredAt: String? = null,
)
