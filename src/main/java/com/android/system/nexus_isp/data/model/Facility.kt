/*
 * Holds one facility record decoded from a snake_case JSON object, where every field except id has
 * a default. It also derives two display strings with Spanish fallbacks. Both read only the stored
 * fields. displayStateName falls back to the companion's stateLabel, which can also be called
 * without an instance.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter, and a missing key takes the default shown, so id is the
 * only key that must be present.
 */
@JsonClass(generateAdapter = true)
data class Facility(
    val id: Int,
    @Json(name = "order_id") val orderId: String = "",
    @Json(name = "product_name") val productName: String = "",
    val detail: String? = null,
    val priority: String = "",
    val state: Int = 1,
    @Json(name = "state_name") val stateName: String = "",
    @Json(name = "client_name") val clientName: String = "",
    @Json(name = "client_phone") val clientPhone: String = "",
    @Json(name = "client_document") val clientDocument: String = "",
    val address: String = "",
    val reference: String = "",
    @Json(name = "scheduled_date") val scheduledDate: String? = null,
    @Json(name = "zone_name") val zoneName: String = "",
    val latitude: String? = null,
    val longitude: String? = null,
    @Json(name = "plan_id") val planId: String? = null,
    @Json(name = "router_id") val routerId: String? = null,
    @Json(name = "vlan_id") val vlanId: String? = null,
    @Json(name = "assigned_ip") val assignedIp: String? = null,
    val neighborhood: String = "",
    @Json(name = "opening_date") val openingDate: String? = null,
    @Json(name = "ticket_number") val ticketNumber: String = "",
    val description: String? = null
) {
    val displayAddress: String
        get() {
            val rawAddress = address.trim()
            val normalizedAddress = rawAddress.uppercase()
            // The check runs on the trimmed, uppercased text, so " n/a " or "Instalación" counts
            // as a placeholder and falls through to neighborhood; the set is rebuilt on every
            // read.
            val isPlaceholderAddress = normalizedAddress in setOf(
                "INSTALACION",
                "INSTALACIÓN",
                "N/A",
                "-"
            )

            return if (rawAddress.isNotBlank() && !isPlaceholderAddress) {
                rawAddress
            } else if (neighborhood.trim().isNotBlank()) {
                neighborhood.trim()
            } else {
                "Sin dirección"
            }
        }

    val displayStateName: String
        get() {
            val rawState = stateName.trim()
            // A blank or "Desconocido" name defers to the numeric state: stateName "" with state 3
            // gives "En progreso", while state 7 gives an empty string.
            if (rawState.isNotBlank() && !rawState.equals("Desconocido", ignoreCase = true)) {
                return when {
                    rawState.equals("Esperando Aprobacion", ignoreCase = true) -> "Esperando aprobación"
                    else -> rawState
                }
            }

            return stateLabel(state)
        }

    companion object {
        /** The local name of a state code; 7 and anything outside 1 to 8 yield "" rather than a label. */
        fun stateLabel(state: Int): String = when (state) {
            1 -> "Pendiente"
            2 -> "Asignado"
            3 -> "En progreso"
            4 -> "Reprogramado"
            5 -> "Terminado"
            6 -> "Cancelado"
            8 -> "Esperando aprobación"
            else -> ""
        }
    }
}
