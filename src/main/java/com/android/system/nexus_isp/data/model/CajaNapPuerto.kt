package com.android.system.nexus_isp.data.model

import kotlinx.serialization.Serializable

/**
 * One port of a NAP box. Only puerto is required, so a free port can be built as
 * CajaNapPuerto(puerto = "3", ocupado = false); the cliente_* fields describe the connected
 * client, with cliente_id 0 when there is none; reservado marks a port held for an installation.
 */
@Serializable
data class CajaNapPuerto(
    val puerto: String,
    val ocupado: Boolean = false,
    val reservado: Boolean = false,
    val cliente_id: Int = 0,
    val cliente_nombre: String? = null,
    val cliente_estado: String? = null,
    val cliente_deuda: Double = 0.0,
    val cliente_dias_retiro: Int? = null,
    val signal: String? = null,
    val cliente_phone: String? = null,
    val cliente_email: String? = null,
    val cliente_plan: String? = null,
    val cliente_velocidad: String? = null,
    val cliente_vencimiento: String? = null
)
