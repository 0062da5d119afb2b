package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

/**
 * ISP brand colors: a base color plus a light ("claro") and a dark ("oscuro") palette, each
 * optional.
 */
@JsonClass(generateAdapter = true)
data class BrandDto(
    val base: String? = null,
    val claro: MarcaDto? = null,
    val oscuro: MarcaDto? = null
)
