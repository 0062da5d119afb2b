/*
 * Serializable response with a status, zones defaulting to empty, and an optional message.
 */
package com.android.system.nexus_isp.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NapZonasResponse(
    val status: String,
    val zonas: List<NapZona> = emptyList(),
    val message: String? = null
)
