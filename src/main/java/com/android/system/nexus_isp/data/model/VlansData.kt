package com.android.system.nexus_isp.data.model

/** The VLAN list of a router together with its PPPoE flag. */
data class VlansData(val vlans: List<Vlan>, val routerPppoe: Boolean)
