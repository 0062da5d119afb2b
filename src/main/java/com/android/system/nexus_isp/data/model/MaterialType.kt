/*
 * String codes for material types, each paired in labels with a display text.
 */
package com.android.system.nexus_isp.data.model

object MaterialType {
    const val CABLE = "cable"
    const val CONNECTOR_APC = "conector_apc"
    const val CONNECTOR_UPC = "conector_upc"
    const val TIE = "amarra"
    const val ROUTER = "router"
    const val TOOL = "herramienta"
    const val OTHER = "otro"

    /**
     * Looking up a code that is not listed here returns null from the map.
     */
    val labels = mapOf(
        CABLE to "Cable",
        CONNECTOR_APC to "Conector APC",
        CONNECTOR_UPC to "Conector UPC",
        TIE to "Amarra",
        ROUTER to "Router/ONU",
        TOOL to "Herramienta",
        OTHER to "Otro"
    )
}
