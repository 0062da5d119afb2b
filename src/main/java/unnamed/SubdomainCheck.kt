/*
 * Checks a business subdomain by logging in with the username and password held in
 * BusinessViewModel's state. It sets isChecking and then reads the stored subdomain. If the login
 * succeeds, it clears the saved module and work mode and marks the subdomain valid; if it fails,
 * it shows the error message.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.flow.first

class SubdomainCheck(val viewModel: BusinessViewModel) {
    suspend fun check() {
        val currentState = viewModel.getBusinessState()
        viewModel.setBusinessState(currentState.copy(isChecking = true, errorMessage = null))
        val subdomain = viewModel.repository.preferences.subdomainFlow.first() as String
        // An empty or whitespace-only subdomain stops here, before any network call.
        if (subdomain.isBlank()) {
            viewModel.setBusinessState(viewModel.getBusinessState().copy(isChecking = false, errorMessage = "Configure el subdominio en ajustes"))
            return
        }
        // The credentials are read from the state at call time, after the checking flag was set.
        val result = viewModel.repository.loginUser(subdomain, viewModel.getBusinessState().username, viewModel.getBusinessState().password)
        if (result is ApiResult.Success) {
            // On success the chosen module (activity type) and work mode are cleared, so the user
            // picks them again after logging in; the tokens loginUser stored stay.
            viewModel.repository.preferences.database.edit { it[MessageEmitter.ACTIVITY_TYPE] = "" }
            viewModel.repository.preferences.database.edit { it[MessageEmitter.WORK_MODE] = "" }
            viewModel.setBusinessState(viewModel.getBusinessState().copy(isChecking = false, isSubdomainValid = true))
        } else if (result is ApiResult.Error) {
            // On an error, isSubdomainValid is left unchanged and only the server's message is
            // shown.
            viewModel.setBusinessState(viewModel.getBusinessState().copy(isChecking = false, errorMessage = result.message))
        }
    }
}
