package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing list becomes empty, never null.
 */
@JsonClass(generateAdapter = true)
data class TechniciansResponse(
    val status: String = "",
    @Json(name = "technicians") val data: List<Technician> = emptyList(),
)
