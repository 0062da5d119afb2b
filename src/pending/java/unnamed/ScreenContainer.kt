/*
 * Lays out one screen as a Material3 Scaffold. The top bar carries the back action. The bottom bar
 * and the content both get the store's current entry. The content also gets the payment colours,
 * the action callback, a remembered fallback click and the padding the bars leave. The scaffold's
 * background is the payment colours' background value turned into a Compose Color.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

// FlowOps.kt's ScreenContainer, kept here out of the build: nothing calls it, and its six pieces
// (StateStore.currentEntry(), ActivityHost, HostCallback kind 9, TopBarContent kind 4,
// ScreenLambdas kind 10, ScreenContent) have no body in any file. Its restart lambda was
// ScreenLambdas kind 11, so it is not OnuWizardScreens.Container (whose restart lambda is
// ContentLambda2 case 3, over an OnuSession) nor the navigation host (NavOwner.kt, no Scaffold).

@Composable
fun ScreenContainer(
    store: StateStore,
    onBack: () -> Unit,
    onAction: () -> Unit,
) {
    // Read once per composition and passed to both the bottom bar and the content, so the two
    // always show the same entry.
    val navEntry = store.currentEntry()
    val activityContext = LocalContext.current
    val actHost = activityContext as? ActivityHost
    // Read from a composition local, so this screen recomposes when a provider above it supplies
    // other colours.
    val paymentColors = LocalPaymentColors.current

    // The fallback click is rebuilt when the store or host changes. actHost is null when the
    // context is not an ActivityHost.
    val fallbackClick = remember(store, actHost) { HostCallback(9, actHost, store) }

    Scaffold(
        topBar = { TopBarContent(onBack) },
        bottomBar = { ScreenLambdas(navEntry, store, onBack) },
        containerColor = Color(paymentColors.background.toULong()),
    ) { padding: PaddingValues ->
        ScreenContent(navEntry, store, paymentColors, onAction, fallbackClick, padding)
    }
}

