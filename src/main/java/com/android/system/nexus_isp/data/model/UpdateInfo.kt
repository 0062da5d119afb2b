/*
 * Describes an update record with seven JSON fields. Each field has a default, so an absent key
 * yields an empty string, zero or false; UpdateInfoJsonAdapter reads and writes it.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInfo(
    @Json(name = "latestVersion") val latestVersion: String = "",
    @Json(name = "latestVersionCode") val latestVersionCode: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "directUrl") val directUrl: String = "",
    @Json(name = "releaseNotes") val releaseNotes: String = "",
    @Json(name = "forceUpdate") val forceUpdate: Boolean = false,
    @Json(name = "updatedAt") val updatedAt: String = ""
)
