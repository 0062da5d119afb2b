package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * mode is "solo" or "team"; group_with holds the comma-joined companion ids and is empty when
 * working alone.
 */
@JsonClass(generateAdapter = true)
data class WorkModeRequest(
    @Json(name = "technical_id") val technicalId: Int,
    val mode: String,
    @Json(name = "group_with") val groupWith: String = "",
)
