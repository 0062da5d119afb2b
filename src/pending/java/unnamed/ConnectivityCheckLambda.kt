package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.flow.first

// Tries the entered host; on failure the previously stored host is put back.
internal suspend fun connectivityCheck(viewModel: HostConnectivity, onSuccess: Callback2) {
        val repository = viewModel.demoRepository
        viewModel.updateState(viewModel.currentState().copy(isChecking = true, hostNameError = null))
        // Read before the overwrite below, so it can be restored if the check fails.
        val stored: String = repository.hostStore.savedHost.first()
        // Only letters, digits, '-' and '_' are kept, so " My.Host " becomes "myhost".
        val host = viewModel.currentState().hostName.trim().lowercase().filter { it.isLetterOrDigit() || it == '-' || it == '_' }
        repository.hostStore.saveHost(host)
        when (val result = repository.browseByCategory()) {
            is ApiResult.Success -> {
                viewModel.updateState(viewModel.currentState().copy(isChecking = false, isEditing = false))
                onSuccess.invoke()
            }
            is ApiResult.Error -> {
                // A blank stored host is not restored, so the failing entry stays saved.
                if (stored.isNotBlank()) {
                    repository.hostStore.saveHost(stored)
                }
                viewModel.updateState(
                    viewModel.currentState().copy(
                        isChecking = false,
                        hostNameError = "No se pudo conectar con '${viewModel.currentState().hostName}'. ${result.message.orEmpty()}".trim(),
                    )
                )
            }
            else -> viewModel.updateState(viewModel.currentState().copy(isChecking = false))
        }
    }
