package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

/**
 * Only id is required in JSON. A missing name becomes "".
 */
@JsonClass(generateAdapter = true)
data class Technician(
    val id: Int,
    val name: String = ""
)
