/*
 * Request body with string fields vlan_id and ip, both required.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseIpRequest(
    @Json(name = "vlan_id") val vlanId: String,
    val ip: String,
)
