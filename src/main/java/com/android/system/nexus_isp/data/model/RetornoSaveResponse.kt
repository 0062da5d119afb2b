package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

/**
 * Only status and message are read; status "success" means the retorno was recorded.
 */
@JsonClass(generateAdapter = true)
data class RetornoSaveResponse(
    val status: String = "",
    val message: String? = null,
)
