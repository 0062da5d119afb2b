/*
 * Holds one reading: a string t and a double rx, which default to empty and 0.0.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnuSignalPoint(
        val t: String = "",
        val rx: Double = 0.0
)
