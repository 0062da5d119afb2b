/*
 * Carries status, an optional message, tipo, count and a list of OnuAlertClient entries, and each
 * one falls back to its default when absent.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnuAlertsResponse(
    val status: String = "",
    val message: String? = null,
    val tipo: String = "",
    val count: Int = 0,
    val clients: List<OnuAlertClient> = emptyList(),
)
