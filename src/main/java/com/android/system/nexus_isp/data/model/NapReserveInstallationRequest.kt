package com.android.system.nexus_isp.data.model

import kotlinx.serialization.Serializable

/**
 * Reserves a port of the NAP box with this code for an installation; the port is bound when the
 * installation is approved. installation_id and technical_id become 0 when absent from input.
 */
@Serializable
data class NapReserveInstallationRequest(
    val code: String,
    val puerto: Int,
    val installation_id: Int = 0,
    val technical_id: Int = 0
)
