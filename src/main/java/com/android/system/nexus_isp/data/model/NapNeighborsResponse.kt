/*
 * Wraps the reply status and message around the box data; nap is null when absent.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NapNeighborsResponse(
    val status: String = "",
    val message: String? = null,
    val nap: NapNeighbors? = null
)
