/*
 * Groups technicians, zones, plans and routers; each list defaults to empty when its JSON key is
 * absent.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResourcesData(
    val technicians: List<Technician> = emptyList(),
    val zones: List<Zone>             = emptyList(),
    val plans: List<Plan>             = emptyList(),
    val routers: List<Router>         = emptyList()
)
