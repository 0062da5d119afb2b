/*
 * Holds one client entry of a neighbor list, decoded by a Moshi-generated adapter; keys missing
 * from the JSON keep the defaults, so clientId becomes 0.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NapNeighborClient(
  val port: String? = null,

  @Json(name = "client_id")
  val clientId: Int = 0,

  val name: String? = null,

  @Json(name = "is_this_client")
  val isThisClient: Boolean = false,

  val online: Boolean? = null,

  @Json(name = "rx_power")
  val rxPower: Double? = null,

  @Json(name = "last_online")
  val lastOnline: String? = null,
)
