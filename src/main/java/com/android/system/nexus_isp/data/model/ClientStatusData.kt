/*
 * Holds one client's status record as Moshi parses it from JSON: personal details, service and
 * plan, last ticket, zone, ONU readings and coordinates. Every property has a default, so a key
 * missing from the JSON leaves null, or 0 for id, and the parse does not fail.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientStatusData(
    val id: Int = 0,
    val names: String? = null,
    val surnames: String? = null,
    val cedula: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val address: String? = null,

    @Json(name = "service_status") val serviceStatus: String? = null,
    @Json(name = "service_status_label") val serviceStatusLabel: String? = null,
    @Json(name = "plan_name") val planName: String? = null,
    @Json(name = "assigned_ip") val assignedIp: String? = null,

    @Json(name = "last_ticket_number") val lastTicketNumber: String? = null,
    @Json(name = "last_ticket_date") val lastTicketDate: String? = null,
    @Json(name = "last_ticket_incident") val lastTicketIncident: String? = null,
    @Json(name = "last_ticket_status") val lastTicketStatus: String? = null,
    @Json(name = "smartolt_url") val smartoltUrl: String? = null,

    @Json(name = "zone_name") val zoneName: String? = null,

    @Json(name = "onu_status") val onuStatus: String? = null,
    @Json(name = "onu_status_label") val onuStatusLabel: String? = null,
    @Json(name = "onu_rx_power") val onuRxPower: Double? = null,
    @Json(name = "onu_last_online") val onuLastOnline: String? = null,

    val latitude: String? = null,
    val longitude: String? = null
)
