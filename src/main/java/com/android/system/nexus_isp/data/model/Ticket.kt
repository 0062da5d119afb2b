/*
 * Models a support ticket decoded from JSON by a Moshi-generated adapter, with snake_case keys
 * mapped by the Json annotations and defaults filling absent fields. Computed properties turn the
 * raw fields into display text and checks: addresses fall back in a fixed order, state 4 without a
 * scheduled date is shown as finished, and coordinates are validated. The companion maps numeric
 * state codes to Spanish labels.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ticket(
    val id: Int,
    val code: String = "",
    val incident: String = "",
    val detail: String = "",
    val priority: String = "",
    val state: Int = 1,
    @Json(name = "status_name") val statusName: String = "",
    @Json(name = "client_name") val clientName: String = "",
    @Json(name = "client_phone") val clientPhone: String = "",
    val address: String = "",
    @Json(name = "ticket_address") val ticketAddress: String? = null,
    @Json(name = "client_address") val clientAddress: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    @Json(name = "scheduled_date") val scheduledDate: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "in_progress_since") val inProgressSince: String? = null,
    @Json(name = "no_answer_attempts") val noAnswerAttempts: Int = 0,
    @Json(name = "onu_status") val onuStatus: String? = null,
    @Json(name = "onu_status_label") val onuStatusLabel: String? = null,
    @Json(name = "onu_rx_power") val onuRxPower: String? = null,
    @Json(name = "onu_last_online") val onuLastOnline: String? = null,
    @Json(name = "onu_uptime") val onuUptime: String? = null,
    @Json(name = "onu_serial") val onuSerial: String? = null,
    @Json(name = "onu_run_state") val onuRunState: String? = null,
    @Json(name = "onu_down_cause") val onuDownCause: String? = null,
    @Json(name = "zone_name") val zoneName: String? = null
) {
    // First non-blank of ticket address, address and client address
    val displayAddress: String
        get() {
            // A blank address is turned into null so that all three candidates pass the same blank
            // test; for example, a blank ticketAddress and an address of "Calle 1" yield "Calle
            // 1".
            val candidates = listOf(ticketAddress, if (address.isBlank()) null else address, clientAddress)
            val found = candidates.firstOrNull { !it.isNullOrBlank() }
            // The chosen value is trimmed only after it is picked, and a fixed placeholder is
            // returned when every candidate is null or blank.
            return found?.trim() ?: "Sin dirección"
        }

    val displayClientName: String
        get() = if (clientName.isBlank()) "Sin cliente asociado" else clientName

    // State 4 with no scheduled date is reported as 5, while state 4 with a date stays 4.
    val displayState: Int
        get() = if (state == 4 && scheduledDate.isNullOrBlank()) 5 else state

    val displayStatusName: String
        get() = when {
            // This check comes before statusName, so this case overrides any name the server sent
            // and matches displayState.
            state == 4 && scheduledDate.isNullOrBlank() -> "Finalizado"
            statusName.isNotBlank() -> statusName
            else -> stateLabel(state)
        }

    val displayZone: String
        get() = zoneName?.trim()?.uppercase().orEmpty()

    val hasGps: Boolean
        get() {
            // Commas become dots, so "-12,05" parses as -12.05, and text that cannot be parsed
            // gives null.
            val lat = latitude?.trim()?.replace(",", ".")?.toDoubleOrNull()
            val lng = longitude?.trim()?.replace(",", ".")?.toDoubleOrNull()
            // A zero in either coordinate counts as no position, as does any value outside the
            // latitude or longitude range.
            return lat != null && lng != null && lat != 0.0 && lng != 0.0 && lat in -90.0..90.0 && lng in -180.0..180.0
        }

    companion object {
        /** The local name of a state code, used when the server sends no status name. */
        fun stateLabel(state: Int): String = when (state) {
            8 -> "En Espera"
            5 -> "Finalizado"
            3 -> "En Progreso"
            2 -> "Asignado"
            1 -> "Pendiente"
            4 -> "Reprogramado"
            else -> "Estado $state"
        }
    }
}
