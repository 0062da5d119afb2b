package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

/**
 * status defaults to ""; qr is null when the ISP has no payment QR configured.
 */
@JsonClass(generateAdapter = true)
data class RetornoQrResponse(
    val status: String = "",
    val message: String? = null,
    val qr: RetornoQr? = null,
)
