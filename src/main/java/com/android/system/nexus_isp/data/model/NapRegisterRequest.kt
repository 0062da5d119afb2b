/*
 * Serializable payload for registering a NAP: code, technical_id, zona_id, puertos and ubicacion
 * must be given, and every other field is nullable with a null default.
 */
package com.android.system.nexus_isp.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NapRegisterRequest(
    val code: String,
    val technical_id: Int,
    val zona_id: Int,
    val zona_name: String? = null,
    val puertos: Int,
    val ubicacion: String,
    val detalles: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val gps_accuracy: String? = null,
    val ticket_id: Int? = null,
    val foto_interior_b64: String? = null,
    val foto_poste_b64: String? = null
)
