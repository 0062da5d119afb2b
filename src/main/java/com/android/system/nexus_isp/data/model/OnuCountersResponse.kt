/*
 * Reply wrapper holding a status, an optional message and optional OnuCounters, with every field
 * defaulted.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnuCountersResponse(
    val status: String = "",
    val message: String? = null,
    val counters: OnuCounters? = null,
)
