package unnamed

import com.android.system.nexus_isp.data.model.Technician

/**
 * State of the work-mode screen ([SelectionViewModel]): how the technician works today ([mode],
 * "solo" or "team", blank until chosen) and, for a team, the other technicians to pick from and
 * the ids of those picked. Java reads the fields directly.
 */
data class SelectionState(
    /** The other technicians of the ISP (the session user excluded). */
    @JvmField val technicians: List<Technician> = emptyList(),
    /** Ids of the companions picked, in the order they were picked. */
    @JvmField val selected: List<Int> = emptyList(),
    /** True while the technicians are being loaded. */
    @JvmField val loading: Boolean = false,
    /** True while the chosen mode is being saved. */
    @JvmField val isSaving: Boolean = false,
    /** Why the mode could not be saved, or that no companion is picked yet. */
    @JvmField val errorMessage: String? = null,
    /** Set once the mode has been saved; the screen then moves on. */
    @JvmField val isSaved: Boolean = false,
    @JvmField val mode: String = "",
    /** Why the technicians could not be loaded (the picker shows it instead of the list). */
    @JvmField val error: String? = null,
)
