package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Regular plan price and the price the client pays this month to keep the service.
 */
@JsonClass(generateAdapter = true)
data class RetornoPrices(
    @Json(name = "plan_name") val planName: String = "",
    @Json(name = "plan_price") val planPrice: Double = 0.0,
    @Json(name = "promo_price") val promoPrice: Double = 0.0,
)
