/*
 * Holds one diagnostic result read and written through Moshi; every property has a default, so any
 * key may be absent, and bytesReceived maps to bytes_received.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiagnosticResultData(
    val type: String = "",
    val status: String = "",
    val target: String? = null,
    val value: String? = null,
    val details: String? = null,
    val hops: Int? = null,
    val server: String? = null,
    @Json(name = "bytes_received") val bytesReceived: Int = 0,
    val timestamp: String? = null
)
