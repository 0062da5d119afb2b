/*
 * Applies a text input to the business view model's state, choosing by kind between setting the
 * logo URL and treating the input as a query that may start a fetch and switch demo mode on or
 * off.
 */
package unnamed

import kotlinx.coroutines.flow.first

class QueryUpdateLambda(private val viewModel: BusinessViewModel, private val kind: Int) {
    suspend operator fun invoke(input: String) {
        // Kind 0 updates the logo URL; every other kind handles the query input.
        if (kind == 0) {
            // Suspends until the first subdomain value arrives; the URL is built only when both
            // input and subdomain are non-blank, otherwise the raw input is stored.
            val subdomain: String = viewModel.repository.preferences.subdomainFlow.first()
            viewModel.setBusinessState(
                viewModel.getBusinessState().copy(
                    logoUrl = if (!input.isBlank() && !subdomain.isBlank()) BusinessViewModel.buildLogoUrl(
                        input,                     subdomain
                    ) else input
                )
            )
            return
        }
        // Comparing with lastLogoUrl stops a repeat fetch for the same input, and blank input
        // never fetches.
        if (!input.isBlank() && input != viewModel.lastLogoUrl) {
            viewModel.lastLogoUrl = input
            BusinessViewModel.fetchBusinessData(viewModel, input)
        }
        val newState: BusinessUiState = if (input == "demo") {
            val current = viewModel.getBusinessState()
            val username = current.username
            // A blank username or password gets the same default value, while values already
            // entered are kept.
            val demoUsername = if (username.isBlank()) "prueba" else username
            val password = current.password
            current.copy(username = demoUsername, password = if (password.isBlank()) "prueba" else password, isDemo = true)
        } else if (viewModel.getBusinessState().isDemo) {
            // Leaving demo mode clears the credentials and the session.
            viewModel.getBusinessState().copy(username = "", password = "", isDemo = false, session = null)
        } else {
            viewModel.getBusinessState()
        }
        // In the last branch the current state is set back unchanged.
        viewModel.setBusinessState(newState)
    }
}
