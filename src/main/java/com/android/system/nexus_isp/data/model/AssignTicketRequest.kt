/*
 * Holds a request body that pairs a ticket id with a technical id and is serialized through a
 * generated Moshi adapter.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignTicketRequest(
    val id: Int,
    @param:Json(name = "technical_id")
    val technicalId: Int
)
