/*
 * Holds an optional clientId and an optional serial, both defaulting to null.
 */
package com.android.system.nexus_isp.data.model

data class OnuTarget(
    val clientId: Int? = null, 
    val serial: String? = null
)
