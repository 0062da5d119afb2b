/*
 * Registration reply in which status must be present, while nap, caja_id and message default to
 * null when missing.
 */
package com.android.system.nexus_isp.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NapRegisterResponse(
    val status: String,
    val nap: CajaNap? = null,
    val caja_id: String? = null,
    val message: String? = null
)
