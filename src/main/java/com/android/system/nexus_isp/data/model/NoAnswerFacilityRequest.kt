/*
 * Holds a facility id, note and user id, which Moshi writes under the snake_case keys facility_id
 * and user_id.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoAnswerFacilityRequest(
    @Json(name = "facility_id") val facilityId: Int,
    val note: String,
    @Json(name = "user_id") val userId: Int
)
