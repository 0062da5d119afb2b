package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user object arrives under the camelCase key "userData"; only the demo fields use
 * snake_case.
 */
@JsonClass(generateAdapter = true)
data class LoginResponse(
    val status: String = "",
    val tokens: Tokens? = null,
    val userData: UserData? = null,
    val message: String? = null,
    val subdomain: String? = null,
    val demo: Boolean? = null,
    @Json(name = "demo_panel_url") val demoPanelUrl: String? = null,
    @Json(name = "demo_aviso") val demoAviso: String? = null
)
