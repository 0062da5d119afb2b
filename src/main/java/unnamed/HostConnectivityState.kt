package unnamed

/** State of [HostConnectivity]: the host typed, whether it is being edited or checked, and the error of the last check. */
data class HostConnectivityState(
    val hostName: String = "",
    val isEditing: Boolean = false,
    val isChecking: Boolean = false,
    val hostNameError: String? = null
)
