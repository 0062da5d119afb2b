/*
 * Starts MainActivity under Robolectric with a stored session and biometric log in switched on. It
 * checks what the start screen shows when the device can or cannot authenticate. start() writes
 * the session store directly, builds the activity, sets the shadow BiometricManager's answer, then
 * runs the activity to visible and settles the main looper. With no sensor available, the success
 * case drives the androidx.biometric prompt fragment by reflection and checks that the module
 * chooser replaces the log-in screen.
 */
package unnamed

import android.hardware.biometrics.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The biometric log in: with "Entrar con huella" on and a session stored, the app's start asks
 * for the fingerprint through ActionTask case 7 over the real androidx.biometric prompt.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest {
    /**
     * This is nullable so that tearDown still runs when a test fails before start() builds the
     * activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    // The activity's start writes the session store from the main thread: the activity is closed and
    // the main looper run, or that write would hold the store's lock into the next tests.
    @After
    fun tearDown() {
        controller?.destroy()
        AppScreen.settle()
    }

    /** The app started with a stored session and biometric log in on, on a device that can or can't authenticate. */
    private fun start(canAuthenticate: Boolean): MainActivity {
        runBlocking {
            MessageEmitter(RuntimeEnvironment.getApplication()).database.edit {
                it.clear()
                it[MessageEmitter.SUBDOMAIN] = "ejemplonet"
                // A token is written directly, with no log in, so the start finds a session to
                // open.
                it[MessageEmitter.TOKEN] = "stored-token"
                it[MessageEmitter.BIOMETRIC_ENABLED] = true
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().also { controller = it }
        // The shadow's answer is set after create() but before start() and resume(), so it is in
        // place when the activity goes on.
        val biometrics = Shadow.extract<ShadowBiometricManager>(controller.get().getSystemService(BiometricManager::class.java))
        biometrics.setCanAuthenticate(canAuthenticate)
        controller.start().resume().visible()
        AppScreen.settle()
        return controller.get()
    }

    /**
     * androidx.biometric adds its prompt fragment under this tag, so null means no prompt is
     * showing.
     */
    private fun prompt(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment")

    @Test
    fun withoutBiometricsTheLogInShowsTheMessageAndNoPrompt() {
        val activity = start(false)
        val texts = AppScreen.texts(activity)
        // The screen texts are the failure message, so a failing run prints everything that was
        // shown.
        assertTrue(texts.toString(), texts.containsAll(listOf("El dispositivo no tiene configurado un método biométrico.", "Ingresar")))
        assertNull(prompt(activity))
    }

    @Test
    fun theFingerprintOpensTheStoredSessionOnTheModuleChooser() {
        val activity = start(true)
        assertTrue(AppScreen.texts(activity).contains("Ingresar"))
        assertNotNull(prompt(activity))
        val fragment = prompt(activity)!!
        // The sensor accepts the finger: the prompt's fragment reports a success.
        val result = BiometricPrompt.AuthenticationResult::class.java.getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        // Neither the result's constructor nor the fragment's success handler is public, so both
        // are reached by reflection. The result has no crypto object and the biometric type, and
        // invoking the handler runs the prompt's own success path.
        androidx.biometric.BiometricFragment::class.java.getDeclaredMethod("onAuthenticationSucceeded", BiometricPrompt.AuthenticationResult::class.java)
            .apply { isAccessible = true }.invoke(fragment, result)
        AppScreen.settle()
        val texts = AppScreen.texts(activity)
        // The chooser's module names must appear and the log-in button must be gone.
        assertTrue(texts.toString(), texts.containsAll(listOf("Instalaciones", "Soporte")))
        assertFalse(texts.contains("Ingresar"))
    }
}
