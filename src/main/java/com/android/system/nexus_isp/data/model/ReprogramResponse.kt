/*
 * Reprogram reply in which every field has a default, so absent keys give an empty status and a
 * null message, snooze_until and gps.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReprogramResponse(
    val status: String = "",
    val message: String? = null,
    @Json(name = "snooze_until") val snoozeUntil: String? = null,
    val gps: ReprogramGps? = null,
)
