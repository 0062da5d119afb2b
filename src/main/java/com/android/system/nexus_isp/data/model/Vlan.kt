/*
 * Describes a VLAN read from JSON by Moshi; only id is required, the other properties have
 * defaults.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vlan(
    val id: Int,
    @Json(name = "vlan_name") val name: String = "",
    @Json(name = "vlan_number") val vlanNumber: String? = null,
    @Json(name = "connection_mode") val connectionMode: String = "estatica"
)
