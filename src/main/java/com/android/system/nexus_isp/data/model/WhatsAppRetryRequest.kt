/*
 * Request body that names the WhatsApp message to send again and the entity it belongs to.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhatsAppRetryRequest(
    @Json(name = "message_ref") val messageRef: String,
    @Json(name = "entity_id") val entityId: Int,
)
