/*
 * Checks a host name typed into the view model's state by saving a cleaned form of it as the
 * stored subdomain and then calling the branding endpoint. The isChecking flag is raised first and
 * cleared on every outcome; only success leaves edit mode and runs onSuccess.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.flow.first

// Tries the entered host; on failure the previously stored host is put back.
internal suspend fun connectivityCheck(viewModel: HostConnectivity, onSuccess: () -> Unit) {
        val repository = viewModel.demoRepository
        viewModel.updateState(viewModel.currentState().copy(isChecking = true, hostNameError = null))
        // Read before the overwrite below, so this is the host that can be restored on error.
        val stored: String = repository.preferences.subdomainFlow.first()
        // Trims, lowercases and keeps only letters, digits, '-' and '_', so " My-Host.Net "
        // becomes "my-hostnet".
        val host = viewModel.currentState().hostName.trim().lowercase().filter { it.isLetterOrDigit() || it == '-' || it == '_' }
        repository.preferences.database.edit { it[MessageEmitter.SUBDOMAIN] = host }
        when (val result = repository.fetchBusinessBranding()) {
            is ApiResult.Success -> {
                viewModel.updateState(viewModel.currentState().copy(isChecking = false, isEditing = false))
                onSuccess.invoke()
            }
            is ApiResult.Error -> {
                // A blank stored value means there is no earlier host, so the new one is left in
                // place.
                if (stored.isNotBlank()) {
                    repository.preferences.database.edit { it[MessageEmitter.SUBDOMAIN] = stored }
                }
                // The message quotes the raw typed text, not the cleaned host; trim drops the
                // trailing space when the error message is null.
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
