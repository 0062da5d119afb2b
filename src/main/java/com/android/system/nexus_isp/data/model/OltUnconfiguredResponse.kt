/*
 * Reply carrying a status, an optional message, a count and unconfigured ONT entries, where every
 * field has a default.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OltUnconfiguredResponse(
    val status: String = "",
    val message: String? = null,
    val count: Int = 0,
    val data: List<OltUnconfiguredOnt> = emptyList(),
)
