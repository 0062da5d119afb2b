package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so an empty JSON object gives no retiros and retorno disabled.
 */
@JsonClass(generateAdapter = true)
data class RetiralsResponse(
    val status: String = "",
    val message: String? = null,
    val count: Int = 0,
    @Json(name = "retorno_enabled") val retornoEnabled: Boolean = false,
    val data: List<RetiralItem> = emptyList(),
)
