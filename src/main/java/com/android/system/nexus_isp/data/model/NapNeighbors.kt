/*
 * Describes one box with summary counts and its clients, each decoded as NapNeighborClient by a
 * Moshi-generated adapter.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing counts read 0 and missing clients give an empty list.
 */
@JsonClass(generateAdapter = true)
data class NapNeighbors(
    @Json(name = "box_id")
    val boxId: Int = 0,

    @Json(name = "box_name")
    val boxName: String? = null,

    val ports: Int? = null,
    val location: String? = null,

    @Json(name = "client_port")
    val clientPort: String? = null,

    val online: Int = 0,
    val offline: Int = 0,
    val weak: Int = 0,
    val diagnosis: String? = null,
    val clients: List<NapNeighborClient> = emptyList()
)
