/*
 * Builds the log in screen. On entry it starts five LoadTask collectors and reads the stored
 * settings once to decide whether to open the fingerprint prompt, whose error is copied into the
 * business state. The form's callbacks write the typed user and password into that state and run
 * SubdomainCheck. A separate one-shot version check feeds the Scaffold's top bar. All of these
 * share the BusinessViewModel's state, which each step reads back through getBusinessState.
 */
@file:JvmName("ComposeUtils")

package unnamed

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.android.system.nexus_isp.MainActivity
import kotlinx.coroutines.flow.first
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

/**
 * The log in (nav case 8): the tenant's branding kept current from the session store (LoadTask
 * cases 0 to 3, and case 4 for the message an ended demo left), the form of
 * ScreenContentLambda variant 0, and the log in itself (SubdomainCheck), after which
 * [onLoggedIn] runs. The top bar's settings button ([onSettings]) opens the settings, where the
 * tenant is set. With biometric log in on and a session stored, the fingerprint prompt opens it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginRoute(viewModel: BusinessViewModel, onLoggedIn: () -> Unit, onSettings: () -> Unit) {
    val colors = LocalPaymentColors.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(viewModel) {
        // Each case runs in its own child coroutine, so the collectors run side by side; keyed on
        // the view model, they are cancelled and started again only if it changes.
        for (case in 0..4) launch { LoadTask(viewModel, case)() }
    }
    // "Entrar con huella" on and a session stored: the fingerprint prompt (ActionTask case 7) opens
    // the session; its error, or why the device can't, shows as the log in's message.
    val activity = LocalContext.current as? MainActivity
    val biometricError = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(viewModel) {
        // Only the first stored snapshot is read, so turning biometric log in on later does
        // nothing until the screen is entered again; an absent flag is unequal to true and counts
        // as off.
        val prefs = viewModel.repository.preferences.database.data.first()
        if (prefs[MessageEmitter.BIOMETRIC_ENABLED] == true && !prefs[MessageEmitter.TOKEN].isNullOrBlank()) {
            ActionTask(activity, onLoggedIn, biometricError, 7).invoke()
        }
    }
    // Keyed on the message, so each new non-null error is copied once into errorMessage; null is
    // skipped, and the same text twice in a row does not run it again.
    LaunchedEffect(biometricError.value) {
        biometricError.value?.let { viewModel.setBusinessState(viewModel.getBusinessState().copy(errorMessage = it)) }
    }
    val state = viewModel.getBusinessState()
    val content = ScreenContentLambda(
        state,
        colors,
        { it: Any? -> viewModel.setBusinessState(viewModel.getBusinessState().copy(username = it as String)) },
        { it: Any? -> viewModel.setBusinessState(viewModel.getBusinessState().copy(password = it as String)) },
        {
            scope.launch {
                SubdomainCheck(viewModel).check()
                // The state is read after check() returns, so onLoggedIn runs only when that check
                // left isSubdomainValid true.
                if (viewModel.getBusinessState().isSubdomainValid) onLoggedIn()
            }
        },
    )
    // The app's start checks for a newer version (MapCardLocationLoader mode 1): the top bar of
    // NexusScreenContent case 1 shows its banner, "Descargar" downloads it.
    val context = LocalContext.current
    val update = updateCheck(context)
    val downloading = remember { mutableStateOf(false) }
    Scaffold(
        topBar = { NexusScreenContent(state, onSettings, update, colors, downloading, scope, context).invoke(currentComposer, 0) },
        containerColor = Color(colors.background.toULong()),
    ) { padding ->
        content.invoke(padding, currentComposer, 0)
    }
}

/** The app's start's check for a newer version (MapCardLocationLoader mode 1), run once: its UpdateInfo, or null. */
@Composable
fun updateCheck(context: Context): MutableState<Any?> {
    val update = remember { mutableStateOf<Any?>(null) }
    // Runs once per entry into composition; the remembered state outlives recompositions, so its
    // readers recompose when the loader fills it.
    LaunchedEffect(Unit) { MapCardLocationLoader(context, update).run() }
    return update
}
