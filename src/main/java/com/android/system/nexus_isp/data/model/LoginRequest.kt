/*
 * Holds a username and password pair that LoginRequestJsonAdapter serializes as JSON.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    val username: String,
    val password: String
)
