package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

// Writes [flag] through the holder's settings store; [kind] selects which setting is updated.
suspend fun dispatchWithFlagCoroutine(holder: SettingsViewModel, flag: Boolean, kind: Int) {
    // The update is delegated to the store; this function adds no validation of kind.
    @Suppress("UNCHECKED_CAST")
    holder.preferences.database.edit(FlagSetterSuspendLambda(flag, null, kind) as suspend (MutablePreferences) -> Unit)
}
