/*
 * Holds the body for rescheduling a facility; Moshi maps each camelCase property to the snake_case
 * JSON key given in its annotation.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RescheduleFacilityRequest(
    @Json(name = "facility_id") val facilityId: Int,
    @Json(name = "scheduled_date") val scheduledDate: String,
    @Json(name = "scheduled_time") val scheduledTime: String,
    val reason: String,
    @Json(name = "user_id") val userId: Int,
)
