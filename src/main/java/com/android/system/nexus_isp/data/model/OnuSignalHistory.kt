package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

/**
 * Missing keys give no points over the default 7-day window; "points" or "days" given as JSON
 * null fail instead.
 */
@JsonClass(generateAdapter = true)
data class OnuSignalHistory(
        val points: List<OnuSignalPoint> = emptyList(),
        val days: Int = 7,
        val diagnosis: String? = null,
        val onu: String? = null
)
