/*
 * Keeps a Compose state of the settings screen in step with the session store. An init collector
 * feeds every store emission through apply, while the subdomain field and the two switches write
 * the local state first and then their own side. getState merges that local state with the host
 * check's error from the inherited HostConnectivity state, so the screen reads one object. The
 * subdomain is copied from the store only on the first emission; after that only typing changes
 * it.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The settings screen (nav case 1, where the nav code calls it SyncViewModel) over the session
 * store [preferences]: the tenant subdomain, the demo's state and the dark-mode and biometric
 * switches. The store is read as it changes; the subdomain only once, so that what the user types
 * is not overwritten. A typed subdomain is the host that [connectivityCheck] tries when the
 * screen is left (HostConnectivity, which this view model is).
 */
class SettingsViewModel(repository: BusinessRepository) : HostConnectivity(repository) {
    val preferences: MessageEmitter = repository.preferences
    private val state = mutableStateOf(SettingsState())
    /**
     * False until apply has run once; it gates the one-time copy of the stored subdomain.
     */
    private var subdomainLoaded = false

    init {
        viewModelScope.launch {
            // Runs for the view model's life, and every store write, the switches' own included,
            // comes back through here.
            preferences.database.data.collect { prefs -> apply(prefs) }
        }
    }

    /** The state, whose message is the error of the last host check. */
    fun getState(): SettingsState = state.value.copy(message = currentState().hostNameError)

    private fun apply(prefs: Preferences) {
        val notice = prefs[MessageEmitter.DEMO_AVISO].orEmpty()
        val current = state.value
        // Demo counts as on when either the notice or the panel URL is non-blank, so a session
        // with a URL but an empty notice still shows as a demo.
        state.value = current.copy(
            subdomain = if (subdomainLoaded) current.subdomain else prefs[MessageEmitter.SUBDOMAIN].orEmpty(),
            demoActive = notice.isNotBlank() || !prefs[MessageEmitter.DEMO_PANEL_URL].isNullOrBlank(),
            demoNotice = notice,
            darkMode = prefs[MessageEmitter.DARK_MODE] ?: false,
            biometricEnabled = prefs[MessageEmitter.BIOMETRIC_ENABLED] ?: false,
        )
        subdomainLoaded = true
    }

    /** The subdomain field changed: the text is kept as typed and is the host to try. */
    fun onSubdomainChange(value: String) {
        state.value = state.value.copy(subdomain = value)
        // Typing clears the last check's error, so a stale message goes away at once.
        updateState(currentState().copy(hostName = value, isEditing = true, hostNameError = null))
    }

    /** The dark-mode switch: stored under dark_mode, which the theme reads (dispatchWithFlagCoroutine kind 1). */
    fun setDarkMode(enabled: Boolean) {
        // The switch moves immediately; the stored value follows when the launched write completes
        // and the collector echoes it back.
        state.value = state.value.copy(darkMode = enabled)
        viewModelScope.launch { dispatchWithFlagCoroutine(this@SettingsViewModel, enabled, 1) }
    }

    /** The biometric-login switch: stored under biometric_enabled (dispatchWithFlagCoroutine kind 0). */
    fun setBiometricEnabled(enabled: Boolean) {
        state.value = state.value.copy(biometricEnabled = enabled)
        viewModelScope.launch { dispatchWithFlagCoroutine(this@SettingsViewModel, enabled, 0) }
    }
}
