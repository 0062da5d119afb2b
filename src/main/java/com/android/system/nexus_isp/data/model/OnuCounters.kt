package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Contadores de tráfico de una ONU.
 * upBytes/downBytes son Long y no Int.
 */
@JsonClass(generateAdapter = true)
data class OnuCounters(
    @Json(name = "up_bytes") val upBytes:   Long   = 0L,   // bytes subida
    @Json(name = "down_bytes") val downBytes: Long = 0L,   // bytes bajada
    val t:    Double = 0.0,
    val at: String?     = null,
    val onu: String?   = null,
)
