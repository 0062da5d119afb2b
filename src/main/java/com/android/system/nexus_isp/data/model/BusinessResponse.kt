package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

/**
 * Status defaults to an empty string; data and message stay null when absent.
 */
@JsonClass(generateAdapter = true)
data class BusinessResponse(
    val status: String = "",
    val data: BusinessData? = null,
    val message: String? = null
)
