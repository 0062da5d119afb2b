package com.android.system.nexus_isp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Modelo UI para el historial de tiempos del ticket.
 *
 * Se construye desde los campos createdAt, inProgressSince, updatedAt,
 * noAnswerAttempts y scheduledDate del [Ticket].
 */
@JsonClass(generateAdapter = true)
data class TicketEvent(
    val type: String = "",          // e.g. "created", "in_progress", "no_answer", "rescheduled", "completed"
    @Json(name = "date") val date: String? = null,   // null si no disponible
    val note: String? = null        // Opcional: nota adicional del evento
) {
    /** Label legible para la UI */
    val label: String
        get() = when (type) {
            "created"       -> "Ticket creado"
            "in_progress"   -> "Trabajo iniciado"
            "no_answer"     -> "Cliente no contesta"
            "rescheduled"   -> "Reprogramado"
            "completed"     -> "Finalizado"
            else            -> type.ifBlank { "Evento" }
        }

    /**
     * These constants must match the strings matched in label, or events show their raw type.
     */
    companion object {
        const val EVENT_CREATED     = "created"
        const val EVENT_IN_PROGRESS = "in_progress"
        const val EVENT_NO_ANSWER   = "no_answer"
        const val EVENT_RESCHEDULED = "rescheduled"
        const val EVENT_COMPLETED   = "completed"

        /**
         * Construye la lista de eventos a partir del modelo [Ticket].
         * Solo incluye eventos con datos reales disponibles.
         */
        fun buildFrom(ticket: Ticket): List<TicketEvent> = ArrayList<TicketEvent>().apply {
            ticket.createdAt?.takeIf { it.isNotBlank() }?.let {
                add(TicketEvent(EVENT_CREATED, it))
            }
            ticket.inProgressSince?.takeIf { it.isNotBlank() }?.let {
                add(TicketEvent(EVENT_IN_PROGRESS, it))
            }
            // No date of its own exists for this event, so updatedAt is used, and it may be null.
            // For example, 3 attempts gives the note "3 intento(s) registrado(s)".
            if (ticket.noAnswerAttempts > 0) {
                add(TicketEvent(
                    type = EVENT_NO_ANSWER,
                    date = ticket.updatedAt,
                    note = "${ticket.noAnswerAttempts} intento(s) registrado(s)"
                ))
            }
            // This event appears only for state 4 with a non-blank scheduledDate.
            if (ticket.state == 4 && !ticket.scheduledDate.isNullOrBlank()) {
                // rescheduled: visible cuando el estado actual es reprogramado
                add(TicketEvent(
                    type = EVENT_RESCHEDULED,
                    date = ticket.scheduledDate,
                    note = "Nueva cita programada"
                ))
            }
            // This event is added for state 5 even when updatedAt is null.
            if (ticket.state == 5) {
                add(TicketEvent(EVENT_COMPLETED, ticket.updatedAt))
            }
        }
    }
}
