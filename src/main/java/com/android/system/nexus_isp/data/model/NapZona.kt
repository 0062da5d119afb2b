package com.android.system.nexus_isp.data.model

import kotlinx.serialization.Serializable

/**
 * A configured NAP zone; the form keeps the chosen zone by its name.
 */
@Serializable
data class NapZona(
    val nombre: String
)
