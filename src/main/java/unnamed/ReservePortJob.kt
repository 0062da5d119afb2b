/*
 * Reserves a port for an installation through the API and mirrors the outcome in the view model's
 * state. isReserving is set before the call and cleared on every exit path. On success, the
 * message and port list are replaced; on failure, an error is set.
 */
package unnamed

import com.android.system.nexus_isp.data.model.NapReserveInstallationRequest
import kotlinx.coroutines.flow.first

class ReservePortJob(
    private val viewModel: PortViewModel,
    private val portInput: String,
    private val onSuccess: () -> Unit,
) {
    suspend fun reserve() {
        viewModel.updateState(viewModel.state.copy(isReserving = true, error = null))
        try {
            // A non-numeric port input is sent as 0, and technical_id waits for the first emission
            // of the session's user flow.
            val request = NapReserveInstallationRequest(
                code            = viewModel.state.code,
                puerto          = portInput.toIntOrNull() ?: 0,
                installation_id = viewModel.state.instalacionId,
                technical_id    = viewModel.session.userFlow.first().id,
            )
            val response = viewModel.apiService.reserveNapForInstallation(request)
            val body     = response.body()

            if (response.isSuccessful && body != null && body.status == "success") {
                // Returned ports replace the list, sorted by portNumberOrder, only when non-empty;
                // the selection and client input are cleared and the test state returns to idle.
                viewModel.updateState(
                    viewModel.state.copy(
                        isReserving    = false,
                        successMessage = body.message ?: "Puerto $portInput reservado. Se amarrará al aprobar la instalación.",
                        ports          = if (body.ports.isNotEmpty()) body.ports.sortedWith(portNumberOrder) else viewModel.state.ports,
                        selectedPort   = null,
                        clienteIdInput = null,
                        testState      = "idle",
                    )
                )
                onSuccess()
            } else {
                val msg = body?.message ?: "No se pudo reservar el puerto"
                viewModel.updateState(viewModel.state.copy(isReserving = false, error = msg, selectedPort = null))
                // showError runs only when the API answers without success; a thrown exception
                // only sets the error field.
                viewModel.showError(viewModel.state.code, msg)
            }
        } catch (e: Exception) {
            viewModel.updateState(viewModel.state.copy(isReserving = false, error = e.message ?: "Error de conexión"))
        }
    }
}
