package unnamed

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import kotlinx.coroutines.launch

/**
 * The NAP box port map (nav case 2, `ClientFactory` kind 0; PortUi.kt names it `NapViewModel`,
 * TicketScreenLambda `NapBoxViewModel`): loads the box by its code, connects a client to a port
 * ([assignPort] → [napBindCoroutine]), reserves a port for an installation ([ReservePortJob]) and
 * switches the port's client off and on for the cable test (ClientToggleLambda.kt). The user who
 * acts is the session store's ([session]`.userFlow`).
 */
class PortViewModel(
    val apiService: PwaApiService,
    val session: MessageEmitter,
) : ViewModel() {
    private val _state = mutableStateOf(PortUiState())

    val state: PortUiState get() = _state.value

    fun updateState(newState: PortUiState) {
        _state.value = newState
    }

    /**
     * Opens the box with [code] for the screen's support ticket, client name and installation (the
     * nav arguments) and loads its ports; with the code alone it loads the same box again (retry).
     */
    @JvmOverloads
    fun load(
        code: String,
        ticketId: Int = state.ticketId,
        targetName: String = state.targetName,
        instalacionId: Int = state.instalacionId,
    ) {
        val boxCode = code.trim()
        val sameBox = boxCode.equals(state.code, ignoreCase = true)
        updateState(
            state.copy(
                code = boxCode, ticketId = ticketId, targetName = targetName, instalacionId = instalacionId,
                cajaNap = if (sameBox) state.cajaNap else null,
                ports = if (sameBox) state.ports else emptyList(),
                selectedPort = if (sameBox) state.selectedPort else null,
                isLoading = boxCode.isNotEmpty(),
                error = if (boxCode.isEmpty()) "Escanea o escribe el código de la caja NAP" else null,
            )
        )
        if (boxCode.isEmpty()) return
        viewModelScope.launch {
            val result = resolveNap(apiService, boxCode)
            if (!boxCode.equals(state.code, ignoreCase = true)) return@launch
            when (result) {
                is ApiResult.Success -> updateState(
                    state.copy(
                        isLoading = false,
                        cajaNap = result.data.nap,
                        ports = result.data.ports.sortedWith(portNumberOrder),
                    )
                )
                is ApiResult.Error -> updateState(state.copy(isLoading = false, error = result.message))
                ApiResult.Loading -> Unit
            }
        }
    }

    /** The technician tapped port [puerto] on the map (null closes its detail). */
    fun selectPort(puerto: String?) {
        updateState(state.copy(selectedPort = puerto, successMessage = null, error = null))
    }

    /** The "ID Cliente a conectar" field: digits only, empty clears it. */
    fun setClienteIdInput(text: String) {
        val digits = text.filter(Char::isDigit)
        updateState(state.copy(clienteIdInput = digits.take(9).toIntOrNull()))
    }

    /** Connects client [clienteId] (0: the support ticket's client) to port [puerto]; [onSuccess] runs after. */
    fun assignPort(puerto: String, clienteId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch { napBindCoroutine(this@PortViewModel, puerto, clienteId, onSuccess) }
    }

    /** A refused connection or reservation of box [code]; the message itself is in `state.error`. */
    fun showError(code: String, message: String) {
        Log.w(TAG, "Caja NAP $code: $message")
    }

    private companion object {
        const val TAG = "PortViewModel"
    }
}
