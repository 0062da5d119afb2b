/*
 * Composable for the demo panel page. It remembers two states: the page's loading flag, and the
 * WebView that PortSlotContent creates and stores. The system back gesture is wired to walk that
 * WebView's history before calling onBack.
 */
@file:JvmName("UserRepository")

package unnamed

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * The demo's panel page (nav case 5; [url] is the panel link the demo log in stored): the page in
 * a WebView (PortSlotContent case 2, with its loading bar) under a top bar. Back goes back in the
 * page's history first, then leaves with [onBack].
 */
@Composable
fun loadUser(url: String, onBack: () -> Unit) {
    val colors = LocalPaymentColors.current
    val loading: MutableState<Boolean> = remember { mutableStateOf(true) }
    // PortSlotContent keeps the page's WebView here once it is made.
    val pageState: MutableState<Any?> = remember { mutableStateOf(null) }
    // Until PortSlotContent has stored a WebView, the cast gives null and back leaves at once
    // through onBack.
    val goBack = {
        val page = pageState.value as? WebView
        if (page != null && page.canGoBack()) page.goBack() else onBack()
    }
    // Only system back goes through goBack. The top bar's arrow gets onBack directly, so it leaves
    // the page without walking the page history.
    BackHandler(onBack = goBack)
    // The Scaffold's inner padding is handed to the page content, so the WebView sits below the
    // top bar.
    Scaffold(
        topBar = { AppBars.backTopBar("Panel de demostración", onBack, colors.surface) },
        containerColor = Color(colors.background.toULong()),
    ) { padding ->
        PortSlotContent(url, colors, loading, pageState).invoke(padding, currentComposer, 0)
    }
}
