package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

/**
 * Status defaults to an empty string, and signal is null when the response carries no reading.
 */
@JsonClass(generateAdapter = true)
data class OnuLiveSignalResponse(
    val status: String = "",
    val message: String? = null,
    val signal: OnuLiveSignal? = null,
)
