/*
 * Composes the settings screen directly in a bare ComponentActivity, then finds its Compose root
 * by walking the view tree. It walks the unmerged semantics tree to read texts and to fire click
 * actions without any touch input. ScreenContentLambda is built from the view model's state, the
 * view model, light colors and two callbacks, the first of which counts demo actions. It runs with
 * empty padding inside a provider of LocalPaymentColors. The test checks the section labels,
 * clicks the first switch and the demo entry, then waits for DARK_MODE in the store.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings: the screen and its view model read the session store and write the switches and the subdomain to it. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val session = MessageEmitter(RuntimeEnvironment.getApplication())

    /**
     * Up to 200 rounds of idling the main looper with 10 ms sleeps, failing with an error when the
     * check never holds.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        error("timed out")
    }

    /**
     * Depth-first search of the view tree for the first view that is a RootForTest.
     */
    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun screenShowsTheSectionsAndItsSwitchWritesTheStore() {
        // Clearing the store leaves DARK_MODE unset, so the later wait can only pass on a write
        // made by this test.
        runBlocking { session.database.edit { it.clear() } }
        val vm = SettingsViewModel(BusinessRepository(com.android.system.nexus_isp.data.remote.ApiClient.create(session), session))
        val colors = paymentColors(null, null, dark = false)
        var demoActions = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val screen = ScreenContentLambda(vm.getState(), vm, colors, { demoActions++ }, {})
            // The content lambda is invoked by hand with empty padding and the current composer,
            // as its type requires.
            CompositionLocalProvider(LocalPaymentColors provides colors) { screen.invoke(PaddingValues(), currentComposer, 0) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each text as its own node instead of merging it into a clickable
        // parent.
        walk((findRoot(activity.window.decorView) ?: error("no compose root")).semanticsOwner.unmergedRootSemanticsNode)
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        for (t in listOf("ISP", "Subdominio (ej: ejemplonet)", "Demo", "Probar la demo", "Apariencia y seguridad", "Modo oscuro")) {
            assertTrue("$t in $texts", t in texts)
        }
        val switches = nodes.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // The test later waits for DARK_MODE, so the first node carrying a ToggleableState must be
        // the dark mode switch.
        switches.first().config[SemanticsActions.OnClick].action!!.invoke()
        fun textsUnder(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::textsUnder)
        // textsUnder searches the whole subtree, because in the unmerged tree the label sits in a
        // child of the clickable node.
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Probar la demo" in textsUnder(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { runBlocking { session.database.data.first() }[MessageEmitter.DARK_MODE] == true }
        // The demo click must reach the counting callback exactly once.
        assertEquals(1, demoActions)
    }
}
