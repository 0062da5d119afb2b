package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The settings screen over the session store [preferences] (the container's `networkFactory`):
 * the tenant subdomain, the demo's state and the dark-mode and biometric switches. The store is
 * read as it changes; the subdomain only once, so that what the user types is not overwritten
 * while its writes land.
 */
class SettingsViewModel(val preferences: MessageEmitter) : ViewModel() {
    private val state = mutableStateOf(SettingsState())
    private var subdomainLoaded = false

    init {
        viewModelScope.launch {
            preferences.database.data.collect { prefs -> apply(prefs) }
        }
    }

    fun getState(): SettingsState = state.value

    private fun apply(prefs: Preferences) {
        val notice = prefs[MessageEmitter.DEMO_AVISO].orEmpty()
        val current = state.value
        state.value = current.copy(
            subdomain = if (subdomainLoaded) current.subdomain else prefs[MessageEmitter.SUBDOMAIN].orEmpty(),
            demoActive = notice.isNotBlank() || !prefs[MessageEmitter.DEMO_PANEL_URL].isNullOrBlank(),
            demoNotice = notice,
            darkMode = prefs[MessageEmitter.DARK_MODE] ?: false,
            biometricEnabled = prefs[MessageEmitter.BIOMETRIC_ENABLED] ?: false,
        )
        subdomainLoaded = true
    }

    /**
     * The subdomain field changed: the text is kept as typed and stored trimmed and in lower case
     * (it becomes part of the tenant's host name). Anything but letters, digits and hyphens is
     * refused with a message and not stored.
     */
    fun onSubdomainChange(value: String) {
        val subdomain = value.trim().lowercase()
        val valid = subdomain.all { it in 'a'..'z' || it in '0'..'9' || it == '-' }
        state.value = state.value.copy(
            subdomain = value,
            message = if (valid) null else "El subdominio solo puede tener letras, números y guiones",
        )
        if (valid) {
            viewModelScope.launch { preferences.database.edit { it[MessageEmitter.SUBDOMAIN] = subdomain } }
        }
    }

    /** The dark-mode switch: stored under dark_mode, which the theme reads (dispatchWithFlagCoroutine kind 1). */
    fun setDarkMode(enabled: Boolean) {
        state.value = state.value.copy(darkMode = enabled)
        viewModelScope.launch { dispatchWithFlagCoroutine(this@SettingsViewModel, enabled, 1) }
    }

    /** The biometric-login switch: stored under biometric_enabled (dispatchWithFlagCoroutine kind 0). */
    fun setBiometricEnabled(enabled: Boolean) {
        state.value = state.value.copy(biometricEnabled = enabled)
        viewModelScope.launch { dispatchWithFlagCoroutine(this@SettingsViewModel, enabled, 0) }
    }
}
