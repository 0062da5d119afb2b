package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payment QR and the bank account shown under it; a missing text becomes "" and is not shown.
 */
@JsonClass(generateAdapter = true)
data class RetornoQr(
    val title: String = "",
    @Json(name = "qr_url") val qrUrl: String = "",
    @Json(name = "bank_name") val bankName: String = "",
    @Json(name = "account_type") val accountType: String = "",
    @Json(name = "account_number") val accountNumber: String = "",
    @Json(name = "account_holder") val accountHolder: String = "",
)
