/*
 * Models a status reply as a status string, an optional message and an optional client record,
 * with defaults for omitted keys.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientStatusResponse(
    val status: String = "",
    
    val message: String? = null,
    
    val client: ClientStatusData? = null
)
