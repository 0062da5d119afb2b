package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

/**
 * status defaults to ""; prices and message stay null when absent.
 */
@JsonClass(generateAdapter = true)
data class RetornoPriceResponse(
    val status: String = "",
    val message: String? = null,
    val prices: RetornoPrices? = null,
)
