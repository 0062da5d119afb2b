package unnamed

import android.hardware.biometrics.BiometricManager
import androidx.compose.runtime.mutableStateOf
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Job 3, the biometric log in: ActionTask case 7 over the real androidx.biometric prompt. */
@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest {
    private var controller: ActivityController<MainActivity>? = null

    // The activity's start writes the session store from the main thread: the activity is closed and
    // the main looper run, or that write would hold the store's lock into the next tests.
    @After
    fun tearDown() {
        controller?.destroy()
        AppScreen.settle()
    }

    private fun activity(canAuthenticate: Boolean): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().also { controller = it }.get()
        val biometrics = Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java))
        biometrics.setCanAuthenticate(canAuthenticate)
        return activity
    }

    @Test
    fun withoutBiometricsTheMessageIsShownAndNoPrompt() {
        val activity = activity(false)
        val error = mutableStateOf<String?>("antes")
        var loggedIn = false
        ActionTask(activity, { loggedIn = true }, error, 7).invoke()
        assertEquals("El dispositivo no tiene configurado un método biométrico.", error.value)
        assertNull(activity.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
        assertFalse(loggedIn)
    }

    @Test
    fun withBiometricsThePromptOpensAndTheOldErrorGoes() {
        val activity = activity(true)
        val error = mutableStateOf<String?>("antes")
        ActionTask(activity, { }, error, 7).invoke()
        assertNull(error.value)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
    }
}
