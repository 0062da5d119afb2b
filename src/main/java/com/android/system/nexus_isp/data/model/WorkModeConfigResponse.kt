package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A blank mode means none was chosen yet (neither "solo" nor "team"); companions is empty when
 * working alone.
 */
@JsonClass(generateAdapter = true)
data class WorkModeConfigResponse(
    val status: String = "",
    val mode: String = "",
    @Json(name = "is_leader") val isLeader: Boolean = false,
    val companions: List<Technician> = emptyList(),
)
