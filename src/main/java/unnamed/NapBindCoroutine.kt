/*
 * Binds the client identified by the state's code and ticket to a NAP port through the API, and
 * reflects the outcome in the view model's state. The request is built from the current state, the
 * parsed port and NAP id, and the first user emitted by the session flow. A successful bind
 * refreshes the ports, clears the selection and calls onSuccess. A rejected bind records the
 * message and reports it through showError.
 */
package unnamed

import com.android.system.nexus_isp.data.model.NapBindClientRequest
import kotlinx.coroutines.flow.first

/** Binds the current client to [portText] using [napId]. */
    suspend fun napBindCoroutine(viewModel: PortViewModel, portText: String, napId: Int?, onSuccess: () -> Unit) {
        // Clears any earlier error so a stale message is not shown while the request runs.
        viewModel.updateState(viewModel.state.copy(isLoading = true, error = null))
        try {
            val code = viewModel.state.code
            // Text that is not an integer, such as "12a", becomes port 0; a null napId likewise
            // becomes 0.
            val portNumber = portText.toIntOrNull() ?: 0
            val napIdNumber = napId ?: 0
            val ticketId = viewModel.state.ticketId
            val user = viewModel.session.userFlow.first()
            val request = NapBindClientRequest(code, portNumber, napIdNumber, ticketId, user.id)
            val response = viewModel.apiService.bindClientToNap(request)
            val body = response.body()
            // Both an HTTP success and a body status of "success" are required; a successful
            // response with any other status takes the error branch.
            if (response.isSuccessful && body?.status == "success") {
                // An empty or absent port list keeps the current ports; otherwise the returned
                // ports are sorted with portNumberOrder.
                viewModel.updateState(
                    viewModel.state.copy(
                        isLoading = false,
                        ports = body?.ports?.takeIf { it.isNotEmpty() }?.sortedWith(portNumberOrder) ?: viewModel.state.ports,
                        successMessage = body?.message ?: "Cliente conectado al puerto $portText",
                        selectedPort = null,
                        clienteIdInput = null,
                        testState = "idle"
                    )
                )
                onSuccess()
            } else {
                val errorMessage = body?.message ?: "No se pudo vincular el cliente"
                viewModel.updateState(
                    viewModel.state.copy(
                        isLoading = false,
                        error = errorMessage,
                        selectedPort = null
                    )
                )
                viewModel.showError(viewModel.state.code, errorMessage)
            }
        } catch (e: Exception) {
            // Failures thrown by the session flow or the API call end here; selectedPort is kept
            // and showError is not called.
            viewModel.updateState(
                viewModel.state.copy(isLoading = false, error = e.message ?: "Error de conexión")
            )
        }
    }
