package unnamed

import com.android.system.nexus_isp.data.model.CajaNap
import com.android.system.nexus_isp.data.model.CajaNapPuerto

/**
 * State of [PortViewModel], the NAP box port map (nav case 2): the box found for [code] and its
 * ports, who the screen acts for (a support ticket's client or an installation, named
 * [targetName]), the port the technician tapped, the client id typed for a free port, the work in
 * flight, the client's cable test ("idle" or "disabled" while the client is switched off at the
 * OLT) and the last result. Java reads the fields directly.
 */
data class PortUiState(
    @JvmField val code: String = "",
    @JvmField val ticketId: Int = 0,
    @JvmField val targetName: String = "",
    @JvmField val instalacionId: Int = 0,
    @JvmField val cajaNap: CajaNap? = null,
    @JvmField val ports: List<CajaNapPuerto> = emptyList(),
    @JvmField val selectedPort: String? = null,
    @JvmField val clienteIdInput: Int? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isReserving: Boolean = false,
    @JvmField val disableActionRunning: Boolean = false,
    @JvmField val testState: String = "idle",
    @JvmField val testMessage: String? = null,
    @JvmField val successMessage: String? = null,
    @JvmField val error: String? = null,
) {
    /** Whether a load, a connection, a reservation or a cable-test switch is running. */
    fun isBusy(): Boolean = isLoading || isReserving || disableActionRunning
}

/** Ports in the box's order: by number ("2" before "10"), names that are not numbers last. */
val portNumberOrder: Comparator<CajaNapPuerto> =
    compareBy<CajaNapPuerto> { it.puerto.trim().toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it.puerto }
