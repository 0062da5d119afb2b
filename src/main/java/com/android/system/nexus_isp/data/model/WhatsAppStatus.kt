/*
 * Tracks an outgoing WhatsApp message's state: server strings become constants, and stored names
 * become Spanish labels.
 */
package com.android.system.nexus_isp.data.model

/**
 * State of an outgoing WhatsApp message; the constant name is what the local table stores.
 */
enum class WhatsAppStatus {
    PENDING,
    SENT,
    DELIVERED,
    READ,
    FAILED;

    companion object {
        /**
         * Matches the server value ignoring case and surrounding spaces; null or an unknown value
         * gives PENDING, so the message keeps being checked.
         */
        fun fromApi(value: String?): WhatsAppStatus {
            val key = value?.trim().orEmpty()
            // For example, " delivered " trims to "delivered" and matches DELIVERED. A null value
            // becomes "", matches no constant, and gives PENDING.
            return entries.firstOrNull { it.name.equals(key, ignoreCase = true) } ?: PENDING
        }

        /** A status as the local table stores it (a constant's name), in the app's words. */
        fun label(stored: String): String = when (stored) {
            // Stored names are compared exactly, so a lowercase value falls to else and is shown
            // as it stands.
            PENDING.name -> "Pendiente"
            SENT.name -> "Enviado"
            DELIVERED.name -> "Entregado"
            READ.name -> "Leído"
            FAILED.name -> "No enviado"
            else -> stored
        }
    }
}
