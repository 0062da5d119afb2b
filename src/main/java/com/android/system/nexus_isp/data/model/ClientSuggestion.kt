/*
 * Holds one client match, and Moshi's generated adapter fills in these defaults for any keys
 * missing from the JSON.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientSuggestion(
    val id: Int = 0,
    
    val name: String = "",
    
    val cedula: String? = null,
    
    val phone: String? = null,
    
    val status: String? = null
)
