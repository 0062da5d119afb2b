package unnamed

import com.android.system.nexus_isp.data.model.RetiralItem

/**
 * State of [RetiroViewModel]: the technician's retiros, the search text and the "Con ubicación
 * GPS" filter with what they leave visible, the list's load and pull to refresh, the saving of an
 * outcome, and the last error. Java reads the fields directly.
 */
data class RetiroUiState(
    @JvmField val items: List<RetiralItem> = emptyList(),
    @JvmField val query: String = "",
    @JvmField val gpsOnly: Boolean = false,
    @JvmField val loading: Boolean = false,
    @JvmField val refreshing: Boolean = false,
    @JvmField val saving: Boolean = false,
    @JvmField val errorMessage: String? = null
) {
    /** How many retiros have a usable location, whatever the search. */
    @JvmField
    val gpsCount: Int = items.count { it.hasGps() }

    /**
     * The retiros whose name, code, phone or zone contains the search text (ignoring case), only
     * those with a location when [gpsOnly].
     */
    @JvmField
    val visibleItems: List<RetiralItem> = query.trim().let { text ->
        items.filter { item ->
            (!gpsOnly || item.hasGps()) && (text.isEmpty() ||
                listOf(item.fullName, item.internalCode, item.mobile, item.zoneName)
                    .any { it?.contains(text, ignoreCase = true) == true })
        }
    }
}

/** The coordinates arrive as text; both must read as numbers (a comma counts as the decimal point). */
private fun RetiralItem.hasGps(): Boolean =
    latitud?.trim()?.replace(",", ".")?.toDoubleOrNull() != null &&
        longitud?.trim()?.replace(",", ".")?.toDoubleOrNull() != null
