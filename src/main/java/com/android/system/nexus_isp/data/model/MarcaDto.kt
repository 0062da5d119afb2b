package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

/**
 * One brand palette (light or dark); every color may be missing and then stays null.
 */
@JsonClass(generateAdapter = true)
data class MarcaDto(
    val relleno: String? = null,
    val tinta: String? = null,
    val texto: String? = null,
    val suave: String? = null
)
