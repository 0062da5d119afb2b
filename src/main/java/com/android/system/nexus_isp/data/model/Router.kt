/*
 * Router with a required numeric id and defaulted name and ip.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Router(
    val id: Int,
    val name: String = "",
    val ip: String? = null,
)
