package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any missing key takes its default: an empty status, an empty facility list, or a null message.
 */
@JsonClass(generateAdapter = true)
data class FacilityListResponse(
    val status: String = "",
    @Json(name = "facilities") val data: List<Facility> = emptyList(),
    val message: String? = null,
)
