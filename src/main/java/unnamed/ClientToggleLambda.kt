/*
 * Disables or re-enables a client case through the view model's API service, and tracks progress
 * in its state. Each call first clears the error and test message and raises disableActionRunning.
 * It then sends the request and lowers the flag again, whether the reply succeeds, is rejected or
 * throws. Disabling sets testState to "disabled" on success and to "idle" otherwise. Enabling sets
 * "idle" only on success.
 */
package unnamed

internal suspend fun disableClient(viewModel: PortViewModel, caseId: Int) {
    viewModel.updateState(
        viewModel.state.copy(error = null, disableActionRunning = true, testMessage = null)
    )
    try {
        val response = viewModel.apiService.disableClient(caseId)
        val body = response.body()

        // A successful HTTP reply with no body or another status goes to the else branch, which
        // shows the server's message if there is one.
        if (response.isSuccessful && body != null && body.status == "success") {
            viewModel.updateState(
                viewModel.state.copy(
                    testState = "disabled",
                    disableActionRunning = false,
                    testMessage = body.message ?: "Cliente desactivado (cable desconectado)"
                )
            )
        } else {
            val msg = body?.message ?: "No se pudo desactivar el cliente"
            viewModel.updateState(
                viewModel.state.copy(
                    testState = "idle",
                    disableActionRunning = false,
                    error = msg
                )
            )
        }
    } catch (e: Exception) {
        // Any exception from the call is caught here and resets testState to "idle".
        val msg = e.message ?: "Error de conexión"
        viewModel.updateState(
            viewModel.state.copy(
                testState = "idle",
                disableActionRunning = false,
                error = msg
            )
        )
    }
}

internal suspend fun enableClient(viewModel: PortViewModel, caseId: Int) {
    viewModel.updateState(
        viewModel.state.copy(error = null, disableActionRunning = true, testMessage = null)
    )
    try {
        val response = viewModel.apiService.enableClient(caseId)
        val body = response.body()

        if (response.isSuccessful && body != null && body.status == "success") {
            viewModel.updateState(
                viewModel.state.copy(
                    testState = "idle",
                    disableActionRunning = false,
                    testMessage = body.message ?: "Cliente reactivado (cable conectado)"
                )
            )
        } else {
            // testState is left as it was, so after a failed re-enable it can still read
            // "disabled".
            viewModel.updateState(
                viewModel.state.copy(
                    disableActionRunning = false,
                    error = body?.message ?: "NO se pudo reactivar: reintenta antes de irte"
                )
            )
        }
    } catch (e: Exception) {
        val msg = e.message ?: "Error de conexión"
        viewModel.updateState(
            viewModel.state.copy(
                disableActionRunning = false,
                error = msg
            )
        )
    }
}
