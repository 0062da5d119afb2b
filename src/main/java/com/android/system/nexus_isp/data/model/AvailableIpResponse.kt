/*
 * Models a status, an IP list (JSON key "ips") and an optional message, each defaulted when
 * absent.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableIpResponse(
    val status: String = "",
    @param:Json(name = "ips")
    val data: List<String> = emptyList(),
    val message: String? = null
)
