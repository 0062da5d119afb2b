/*
 * Holds a user's identity fields for Moshi JSON; every property has a default, so missing keys
 * still yield an instance.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(
    val id: Int = 0,
    val names: String = "",
    val surnames: String = "",
    val username: String = "",
    @Json(name = "role_id") val roleId: Int = 0,
    @Json(name = "sede_id") val sedeId: String = ""
)
