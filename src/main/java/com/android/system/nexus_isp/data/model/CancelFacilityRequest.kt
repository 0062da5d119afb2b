/*
 * Carries a facility cancellation request, mapping facilityId and userId to snake_case JSON keys
 * for Moshi.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelFacilityRequest(
    @Json(name = "facility_id") val facilityId: Int,
    val reason: String,
    val notes: String,
    @Json(name = "user_id") val userId: Int
)
