package unnamed

import kotlinx.coroutines.flow.first

/**
 * Invoked with an input string; kind selects the branch, so one class serves both the logo field
 * and the query field of the same view model.
 */
class QueryUpdateLambda(private val viewModel: BusinessViewModel, private val kind: Int) {
    suspend operator fun invoke(input: String) {
        // Kind 0 updates the logo URL; every other kind handles the query input.
        if (kind == 0) {
            val e = viewModel.repository.preferences.subdomainFlow
            val s1: String = e.first()
            viewModel.setBusinessState(
                viewModel.getBusinessState().copy(
                    logoUrl = if (!input.isBlank() && !s1.isBlank()) BusinessViewModel.buildLogoUrl(
                        input,                     s1
                    ) else input
                )
            )
            return
        }
        // Repeating the same input does not fetch again; blank input never fetches.
        if (!input.isBlank() && input != viewModel.lastLogoUrl) {
            viewModel.lastLogoUrl = input
            BusinessViewModel.fetchBusinessData(viewModel, input)
        }
        val pw: BusinessUiState = if (input == "demo") {
            val pw2 = viewModel.getBusinessState()
            val a1 = viewModel.getBusinessState().username
            // Demo mode keeps any credentials already typed and fills only blank ones with
            // "prueba".
            val s1 = if (a1.isBlank()) "prueba" else a1
            val b = viewModel.getBusinessState().password
            pw2.copy(username = s1, password = if (b.isBlank()) "prueba" else b, isDemo = true)
        } else if (viewModel.getBusinessState().isDemo) {
            // Leaving demo mode clears the credentials and the session.
            viewModel.getBusinessState().copy(username = "", password = "", isDemo = false, session = null)
        } else {
            viewModel.getBusinessState()
        }
        // The state is written even when unchanged, which is the final branch.
        viewModel.setBusinessState(pw)
    }
}
