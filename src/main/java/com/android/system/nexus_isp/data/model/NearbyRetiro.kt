package com.android.system.nexus_isp.data.model

/** A retiro item paired with its distance in meters. */
data class NearbyRetiro(val item: RetiralItem, val distanceMeters: Float)
