package unnamed

/**
 * State of [BusinessViewModel]: the tenant's branding (name, logo URL, colour), the log-in form
 * (username, password, demo mode) and the progress and outcome of the log in.
 */
data class BusinessUiState(
    val name: String = "",
    val logoUrl: String = "",
    val color: String = "",
    val username: String = "",
    val password: String = "",
    val isDemo: Boolean = false,
    val session: String? = null,
    val isChecking: Boolean = false,
    val isSubdomainValid: Boolean = false,
    val errorMessage: String? = null
)
