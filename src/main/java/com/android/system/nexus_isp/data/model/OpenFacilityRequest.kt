/*
 * Carries two required ints; Moshi reads and writes technicalId under the JSON key technical_id.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenFacilityRequest(
    val id: Int,
    @Json(name = "technical_id") val technicalId: Int
)
