/*
 * Holds code and puerto for kotlinx serialization; the three ids default to 0.
 */
package com.android.system.nexus_isp.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NapBindClientRequest(
    val code: String,
    val puerto: Int,
    val client_id: Int = 0,
    val ticket_id: Int = 0,
    val technical_id: Int = 0
)
