package com.android.system.nexus_isp.data.model

/**
 * Motivo de cierre del ticket. `wire` es el valor en snake_case de cada motivo.
 */
enum class CloseReason(val wire: String) {
    /**
     * The JSON value comes from wire, not the constant name, so renaming a constant leaves the
     * JSON unchanged.
     */
    ON_SITE("on_site"),

    LEFT_SITE("left_site"),

    REMOTE_SUPPORT("remote_support"),

    REMOTE_PHONE("remote_phone"),
}
