/*
 * Top-level reply wrapping a status, optional network resources data and an optional message.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResourcesResponse(
    val status: String = "",
    val data: NetworkResourcesData? = null,
    val message: String? = null
)
