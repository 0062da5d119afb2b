/*
 * Holds a user record for Moshi. Only id has no default, and role_id and sede_id map to camelCase
 * properties.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val id: Int,
    val names: String = "",
    val surnames: String = "",
    val username: String = "",
    @Json(name = "role_id") val roleId: Int = 0,
    @Json(name = "sede_id") val sedeId: String = "",
    val token: String = ""
)
