package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every key may be absent; an explicit JSON null for name is rejected by the adapter.
 */
@JsonClass(generateAdapter = true)
data class BusinessData(
    val name: String = "",
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "primary_color") val primaryColor: String? = null,
    val brand: BrandDto? = null
)
