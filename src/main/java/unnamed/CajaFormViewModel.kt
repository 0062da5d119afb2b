package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.android.system.nexus_isp.data.remote.PwaApiService

/**
 * The NAP-box (caja) registration form: holds [CajaFormState] as Compose state; the form's
 * fields write through [updateField] and the photo pickers through [setState]. Saving is
 * ActionTask kind 9 (NapRegistration, where this view model is named NapFormViewModel): it sends
 * the box through [apiService] as the session's technician, for [ticketId] when the form is
 * opened from a ticket (0 otherwise).
 */
class CajaFormViewModel(
    val apiService: PwaApiService,
    val session: MessageEmitter,
    val ticketId: Int = 0,
) : ViewModel() {
    private val state = mutableStateOf(CajaFormState())

    fun getState(): CajaFormState = state.value

    fun setState(value: CajaFormState) {
        state.value = value
    }

    /**
     * Writes one text field, named by the key the form uses: "nombre", "zona", "tipo",
     * "ubicacion" or "observaciones". Any other key is not a field of the form and is ignored.
     */
    fun updateField(key: String, value: String) {
        val current = state.value
        state.value = when (key) {
            "nombre" -> current.copy(napName = value)
            "zona" -> current.copy(zone = value)
            "tipo" -> current.copy(splitterType = value)
            "ubicacion" -> current.copy(address = value)
            "observaciones" -> current.copy(details = value)
            else -> current
        }
    }
}
