package unnamed

import android.net.Uri
import com.android.system.nexus_isp.data.model.ConnectionMode
import com.android.system.nexus_isp.data.model.Plan
import com.android.system.nexus_isp.data.model.Router
import com.android.system.nexus_isp.data.model.Vlan
import com.android.system.nexus_isp.data.model.Zone

/**
 * The state of the installation-completion wizard ([OltRepository]): the new subscriber's data
 * that the technician sends to the supervisor, the plan, router, VLAN, IP and ONU chosen for the
 * connection, the payment and the photos, the signature and the comment. Java reads the fields
 * directly; the screens change the plain fields with `setState(currentState().copy(...))`.
 * The same class is `OnuWizardState` in OnuWizardScreens.kt and `OnuUiState` in
 * CoroutineStepLambda case 4 (docs/names.md maps their member names to these).
 */
data class OnuSession(
    @JvmField val isLoading: Boolean = false,
    @JvmField val isSending: Boolean = false,
    @JvmField val firstName: String = "",
    @JvmField val lastName: String = "",
    @JvmField val idNumber: String = "",
    @JvmField val phone: String = "",
    @JvmField val zone: String = "",
    @JvmField val planId: String = "",
    /** The IP chosen in the VLAN and reserved on the server; blank until a reservation succeeds. */
    @JvmField val ip: String = "",
    /** Blank while no position has been taken. */
    @JvmField val latitude: String = "",
    @JvmField val longitude: String = "",
    @JvmField val plans: List<Plan> = emptyList(),
    @JvmField val zones: List<Zone> = emptyList(),
    @JvmField val routers: List<Router> = emptyList(),
    @JvmField val address: String = "",
    @JvmField val district: String = "",
    @JvmField val selectedRouterId: String = "",
    @JvmField val vlans: List<Vlan> = emptyList(),
    @JvmField val vlansLoading: Boolean = false,
    @JvmField val vlanLoadError: String? = null,
    @JvmField val selectedVlanId: String = "",
    @JvmField val availableIps: List<String> = emptyList(),
    @JvmField val ipsLoading: Boolean = false,
    @JvmField val ipLoadError: String? = null,
    /** The chosen VLAN's mode: "estatica", "dhcp" or "pppoe" ([ConnectionMode]). */
    @JvmField val connectionType: String = ConnectionMode.STATIC,
    /** The PPPoE user and password (sent only in PPPoE mode). */
    @JvmField val connectionUser: String = "",
    @JvmField val connectionPassword: String = "",
    @JvmField val passwordVisible: Boolean = false,
    @JvmField val searchingOnu: Boolean = false,
    /** The serial of the unauthorized ONU chosen on the OLT, and where the OLT reports it. */
    @JvmField val serialNumber: String = "",
    @JvmField val olt: String = "",
    @JvmField val ponPort: String = "",
    /** The equipment step's fields (TicketScreenLambda variant 2): the WAN MAC, the drop cable's
     * length in metres, the APC and UPC connectors and the ties used. */
    @JvmField val mac: String = "",
    @JvmField val cableMeters: String = "",
    @JvmField val apc: String = "",
    @JvmField val upc: String = "",
    @JvmField val ties: String = "",
    /** The technician has checked the serial against the ONU's label (or the OLT has found it). */
    @JvmField val serialChecked: Boolean = false,
    @JvmField val lowPrecision: Boolean = false,
    @JvmField val locationUnavailable: Boolean = false,
    /** "EFECTIVO" or "TRANSFERENCIA"; blank until one is chosen. */
    @JvmField val paymentMethod: String = "",
    @JvmField val voucherImageUri: Uri? = null,
    @JvmField val cedulaImageUri: Uri? = null,
    @JvmField val equipmentImageUri: Uri? = null,
    @JvmField val signatureUri: Uri? = null,
    @JvmField val comment: String = "",
    /** Hours worked on the installation, as typed in the Equipo step ("2,5" allowed); blank until given. */
    @JvmField val hours: String = "",
    @JvmField val errorMessage: String? = null,
    /** Set once the installation has been sent (or queued offline); the wizard then closes. */
    @JvmField val resultMessage: String? = null,
)
