package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The server reports how many bytes of the upload it received.
 */
@JsonClass(generateAdapter = true)
data class SpeedtestUploadResponse(
    val status: String = "",
    @Json(name = "bytes_received") val bytesReceived: Int = 0,
    val message: String? = null
)
