/*
 * Composes NearbyRetiroCardContent directly in a bare ComponentActivity and reads the unmerged
 * semantics tree for its texts and its clickable nodes. It then clicks the only clickable node.
 * That click both runs the card's callback and starts an Intent from the activity passed in.
 * Robolectric records the Intent, so its geo URI can be read back.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.system.nexus_isp.data.model.NearbyRetiro
import com.android.system.nexus_isp.data.model.RetiralItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The nearby-pickup card shows its lines, the GPS banner and the "Cómo llegar" button, which opens the map. */
@RunWith(RobolectricTestRunner::class)
class NearbyRetiroCardTest {
    private val colors = paymentColors(null, null, dark = false)

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun cardShowsItsLinesAndTheButtonOpensTheMap() {
        val item = RetiralItem(clientId = 42, fullName = "Ana Ruiz")
        var mapClicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The distance 12.6f is shown rounded as 13 m, after the greeting and before the 2 min
        // duration.
        val card = NearbyRetiroCardContent(
            "Hola", NearbyRetiro(item, 12.6f), "2 min", colors, item, "Calle 5", "300 123",
            4.6, -74.1, activity, { mapClicks++ },
        )
        activity.setContent {
            // Called with the current composer and 0 for its changed-flags argument.
            CompositionLocalProvider(LocalPaymentColors provides colors) { card.invoke(currentComposer, 0) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView) ?: error("no compose root")
        val texts = mutableListOf<String>()
        val clickable = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            // Exactly one clickable node is expected, so the map button is the card's only
            // clickable element.
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) clickable += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), texts.any { it.startsWith("Hola, aprovecha que estás cerca: a 13 m (2 min)") })
        assertTrue(texts.toString(), texts.any { it.startsWith("Tiene ubicación GPS") })
        // The second line is C plus the client id, then a middle dot and the address: id 42 gives
        // C42.
        assertTrue(texts.toString(), "Ana Ruiz" in texts && "C42 · Calle 5" in texts && "300 123" in texts && "Cómo llegar" in texts)
        assertEquals(1, clickable.size)
        clickable.single().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, mapClicks)
        // nextStartedActivity returns the Intent the card started, which is separate from the
        // callback counted above.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("geo", started.data!!.scheme)
        // The geo URI puts the coordinates in the path and again in q, followed by a label that
        // begins with the client's name.
        assertTrue(started.data.toString(), started.data.toString().startsWith("geo:4.6,-74.1?q=4.6,-74.1(Ana"))
    }
}
