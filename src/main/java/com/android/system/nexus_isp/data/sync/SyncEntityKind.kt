package com.android.system.nexus_isp.data.sync

/** Tipos de entidad para la sincronización (ticket o facility). */
object SyncEntityKind {
    /**
     * The stored value is the lowercase string, so renaming it would orphan queued entries.
     */
    const val TICKET = "ticket"
    const val FACILITY = "facility"
}
