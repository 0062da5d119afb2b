package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

/**
 * Status defaults to empty and data to null, so an error reply with only a message still decodes.
 */
@JsonClass(generateAdapter = true)
data class DiagnosticResultResponse(
    val status: String = "",
    val data: DiagnosticResultData? = null,
    val message: String? = null
)
