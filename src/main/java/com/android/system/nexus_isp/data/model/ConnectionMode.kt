/*
 * Holds the three connection_mode strings, maps any input onto one of them, and checks PPPoE
 * credentials. Each check returns a Spanish message for the first failed test, or null when the
 * value passes.
 */
package com.android.system.nexus_isp.data.model

/**
 * Connection modes of an installation, as sent in connection_mode, and the checks on the PPPoE
 * credentials.
 */
object ConnectionMode {
    const val STATIC = "estatica"
    const val DHCP = "dhcp"
    const val PPPOE = "pppoe"

    /**
     * Trimmed and lowercased; null, blank or any unknown value becomes "estatica".
     */
    fun normalize(mode: String?): String =
        when (mode?.trim()?.lowercase()) {
            // For example, " PPPoE " trims and lowercases to "pppoe" and stays PPPOE, while
            // "Fibra" matches neither branch and becomes STATIC.
            PPPOE -> PPPOE
            DHCP -> DHCP
            else -> STATIC
        }

    /** Null when the PPPoE user is usable, otherwise the message to show. */
    fun pppoeUserError(user: String?): String? =
        when {
            user.isNullOrBlank() -> "Ingresa el usuario PPPoE"
            // This test runs only after the blank test, so user is non-null here. A user with an
            // inner space, such as "ana perez", fails it.
            user.any { it.isWhitespace() } -> "El usuario PPPoE no puede tener espacios"
            else -> null
        }

    /** Null when the PPPoE password is usable, otherwise the message to show. */
    fun pppoePasswordError(password: String?): String? =
        when {
            password.isNullOrBlank() -> "Ingresa la contraseña PPPoE"
            password.any { it.isWhitespace() } -> "La contraseña PPPoE no puede tener espacios"
            else -> null
        }
}
