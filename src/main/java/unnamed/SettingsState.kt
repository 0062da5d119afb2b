package unnamed

/**
 * State of [SettingsViewModel], the settings screen: the tenant's [subdomain] as typed (ISP
 * section), whether a demo session is on and its [demoNotice] (Demo section), the stored
 * [darkMode] and [biometricEnabled] switches (Apariencia y seguridad), and the [message] of the
 * last host check, shown under the sections.
 */
data class SettingsState(
    val subdomain: String = "",
    val demoActive: Boolean = false,
    val demoNotice: String = "",
    val darkMode: Boolean = false,
    val biometricEnabled: Boolean = false,
    val message: String? = null,
)
