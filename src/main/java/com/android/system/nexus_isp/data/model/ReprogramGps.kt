/*
 * GPS part of a reprogram reply: a status string and an optional distance read from distancia_m.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReprogramGps(
    val status: String = "",
    @Json(name = "distancia_m") val distanceM: Double? = null,
)
