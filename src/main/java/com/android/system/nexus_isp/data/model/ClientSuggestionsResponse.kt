/*
 * Declares the response model whose missing keys default to an empty status and list.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientSuggestionsResponse(
    val status  : String                 = "",
    val suggestions : List<ClientSuggestion> = emptyList(),
)
