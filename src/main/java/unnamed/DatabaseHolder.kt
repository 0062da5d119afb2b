/*
 * Keeps one preferences DataStore delegate for the store named "nexus_session", plus an array
 * holding that property's reference, both exposed as static fields.
 */
package unnamed

import androidx.datastore.preferences.preferencesDataStore
import kotlin.reflect.KProperty

/** Holds the delegate of the DataStore in which MessageEmitter keeps the session and settings. */
object DatabaseHolder {
    @JvmField
    val delegate = preferencesDataStore(name = "nexus_session")

    @JvmField
    val properties: Array<KProperty<*>> = arrayOf(DatabaseHolder::delegate)
}
