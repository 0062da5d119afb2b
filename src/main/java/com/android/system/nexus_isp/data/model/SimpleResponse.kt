/*
 * Generic status reply whose three fields all have defaults, so every key may be absent.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleResponse(
    val status: String = "",
    val message: String? = null,
    @Json(name = "whatsapp_message_ref") val whatsappMessageRef: String? = null,
)
