package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * delivery_status carries the message state; callers fall back to status when it is absent.
 */
@JsonClass(generateAdapter = true)
data class WhatsAppStatusResponse(
    val status: String = "",
    @Json(name = "delivery_status") val deliveryStatus: String? = null,
    val message: String? = null,
)
