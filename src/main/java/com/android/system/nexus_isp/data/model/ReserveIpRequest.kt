/*
 * Holds the body for reserving an IP on a VLAN; leaving out ttlMinutes in Kotlin gives 30.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveIpRequest(
    @Json(name = "vlan_id") val vlanId: String,
    val ip: String,
    @Json(name = "ttl_minutes") val ttlMinutes: Int = 30,
)
