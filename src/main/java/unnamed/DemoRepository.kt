/*
 * Edits the session store in three situations, each inside one DataStore edit, so the cleared
 * tokens, the cleared demo fields and any end message are written together. Two private helpers do
 * the clearing, and isDemo decides whether the way out changes anything.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

/**
 * The demo's state in the session store [settings] (the name its callers give [MessageEmitter]).
 *
 * A log in whose answer says `demo: true` stores the answer's notice and panel link
 * ([MessageEmitter.DEMO_AVISO], [MessageEmitter.DEMO_PANEL_URL], in [BusinessRepository.loginUser]);
 * any other log in blanks them. The store keeps no demo flag of its own, so a demo is active while
 * either is set. The session is the two tokens: without an access token the app opens on the login
 * screen. The stored tenant (subdomain) is never changed here: it is the one the user typed, and
 * the login screen offers the demo again while it is the demo's.
 */
class DemoRepository(val settings: MessageEmitter) {

    /**
     * The server ended the demo (SessionEvent.DemoEnded): the session and the demo's notice and
     * link go, and [message] is kept for the login screen, which shows it once (LoadTask case 4).
     */
    suspend fun activateDemo(message: String) {
        settings.database.edit {
            clearSession(it)
            clearDemo(it)
            // Written after the clearing, so the end message stays while the session and the
            // demo's notice and link are blanked.
            it[MessageEmitter.DEMO_FIN_MSG] = message
        }
    }

    /**
     * The session expired (SessionEvent.Expired): it is cleared, demo or not, so the recreated
     * activity opens on the login screen; a demo's notice and link go with it.
     */
    suspend fun restoreDemoIfActive() {
        settings.database.edit {
            clearSession(it)
            clearDemo(it)
        }
    }

    /**
     * The way out of the demo (module chooser, StartupCheckCoroutine kind 0): in a demo, its
     * session, notice and link are cleared; a technician's own session is left as it is.
     */
    suspend fun resetDemoIfActive() {
        settings.database.edit {
            // The test and the clearing run inside the same edit, so both see one snapshot.
            if (isDemo(it)) {
                clearSession(it)
                clearDemo(it)
            }
        }
    }

    /**
     * Either field being non-blank is enough: a stored notice with an empty link still counts as a
     * demo.
     */
    private fun isDemo(prefs: MutablePreferences): Boolean =
        !prefs[MessageEmitter.DEMO_AVISO].isNullOrBlank() || !prefs[MessageEmitter.DEMO_PANEL_URL].isNullOrBlank()

    private fun clearSession(prefs: MutablePreferences) {
        // The tokens are set to "" rather than removed; readers such as the log in screen treat a
        // blank token like a missing one.
        prefs[MessageEmitter.TOKEN] = ""
        prefs[MessageEmitter.REFRESH_TOKEN] = ""
    }

    private fun clearDemo(prefs: MutablePreferences) {
        prefs[MessageEmitter.DEMO_AVISO] = ""
        prefs[MessageEmitter.DEMO_PANEL_URL] = ""
    }
}
