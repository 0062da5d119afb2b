/*
 * Plan with a required id, a name defaulting to empty, and an optional speed.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Plan(
    val id: Int,
    val name: String = "",
    val speed: String? = null,
)
