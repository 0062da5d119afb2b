package com.android.system.nexus_isp.data.model

/**
 * Data for closing a ticket. Coordinates are kept as strings, and the defaults describe an on-site
 * close with a normal-accuracy location and no materials.
 */
data class CompleteTicketData(
    val comment           : String,
    val latitude          : String,
    val longitude         : String,
    val photos            : List<String>,
    val isLowAccuracy     : Boolean           = false,
    val locationUnavailable : Boolean         = false,
    val closeReason       : CloseReason       = CloseReason.ON_SITE,
    val distanceMeters    : Float?            = null,
    // Nota opcional para los cierres remotos.
    val remoteNote        : String?           = null,
    // Indica si el cliente cambió de ubicación; los campos clientMoved* llevan los datos nuevos.
    val clientMoved       : Boolean           = false,
    val clientMovedLatitude   : String?       = null,
    val clientMovedLongitude  : String?       = null,
    val clientMovedPhoto      : String?       = null,
    val materials         : List<MaterialUsed> = emptyList(),
    // Firma opcional.
    val signature         : String?           = null,
)
