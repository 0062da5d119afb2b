package com.android.system.nexus_isp.data.model

import kotlinx.serialization.Serializable

/**
 * A NAP box. Decoding fails without nombre; layout ("2x4", "1x8", ...) sets how the port grid is
 * drawn, and foto_referencia is a Base64 photo.
 */
@Serializable
data class CajaNap(
    val nombre: String,
    val zona: String? = null,
    val puertos: Int = 0,
    val layout: String = "",
    val ubicacion: String? = null,
    val latitud: String? = null,
    val longitud: String? = null,
    val foto_referencia: String? = null
)
