/*
 * Wraps a status string, an optional message and an optional history, each with a default used
 * when its key is absent.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnuSignalHistoryResponse(
        val status: String = "",
        val message: String? = null,
        val history: OnuSignalHistory? = null
)
