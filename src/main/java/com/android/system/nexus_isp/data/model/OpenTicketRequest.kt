/*
 * Request body holding an id and a user id sent as user_id.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenTicketRequest(
    val id: Int,
    @Json(name = "user_id") val userId: Int,
)
