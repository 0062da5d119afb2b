package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * VLANs of one router; router_pppoe tells whether that router serves PPPoE.
 */
@JsonClass(generateAdapter = true)
data class VlanResponse(
    val status: String = "",
    @Json(name = "vlans") val data: List<Vlan> = emptyList(),
    @Json(name = "router_pppoe") val routerPppoe: Boolean = false,
    val message: String? = null
)
