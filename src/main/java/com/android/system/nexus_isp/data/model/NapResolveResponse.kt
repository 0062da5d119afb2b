package com.android.system.nexus_isp.data.model

import kotlinx.serialization.Serializable

/**
 * Answer of the NAP resolve, reserve and bind routes. Decoding fails without status; ports is an
 * empty list, never null, when absent; nap is the box itself (the port map's `cajaNap`).
 */
@Serializable
data class NapResolveResponse(
    val status: String,
    val ports: List<CajaNapPuerto> = emptyList(),
    val message: String? = null,
    val nap: CajaNap? = null
)
