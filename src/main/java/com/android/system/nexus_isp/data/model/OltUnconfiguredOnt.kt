/*
 * Holds an olt id and name plus frame, slot, port and sn, each defaulting to 0 or an empty string,
 * so the constructor needs no arguments.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OltUnconfiguredOnt(
    @Json(name = "olt_id") val oltId: Int = 0,
    @Json(name = "olt_name") val oltName: String = "",
    val frame: Int = 0,
    val slot: Int = 0,
    val port: Int = 0,
    val sn: String = ""
)
