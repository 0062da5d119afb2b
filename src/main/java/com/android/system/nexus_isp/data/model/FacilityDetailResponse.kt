package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * status defaults to "". facility and message may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class FacilityDetailResponse(
    val status: String = "",
    @Json(name = "facility") val data: Facility? = null,
    val message: String? = null
)
