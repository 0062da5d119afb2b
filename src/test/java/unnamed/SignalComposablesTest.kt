/*
 * Checks SignalLevelUtils directly, then composes each panel in a bare activity through shown and
 * looks for expected strings. shown collects every Text and ContentDescription from the unmerged
 * semantics tree. SignalPanelContent, SwitchableComposable and SubscriberInfoContent are built
 * from data and a trailing number, and the same class gives different panels for different
 * numbers. These lambdas are invoked by hand with a scope, the current composer and 0.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.system.nexus_isp.data.model.ClientStatusData
import com.android.system.nexus_isp.data.model.Facility
import com.android.system.nexus_isp.data.model.NapNeighborClient
import com.android.system.nexus_isp.data.model.NapNeighbors
import com.android.system.nexus_isp.data.model.OnuSignalHistory
import com.android.system.nexus_isp.data.model.OnuSignalPoint
import com.android.system.nexus_isp.data.model.Plan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The signal, state-badge and client-card content composes and shows what its data says. */
@RunWith(RobolectricTestRunner::class)
class SignalComposablesTest {
    /**
     * Light colors shared by every composed panel and provided through LocalPaymentColors.
     */
    private val colors = paymentColors(null, null, dark = false)

    /** Composes [content] in an activity and returns every text and content description shown. */
    private fun shown(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CompositionLocalProvider(LocalPaymentColors provides colors) { content() } }
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView) ?: error("no compose root")
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            // Content descriptions are collected too, so labels carried only by icons are found.
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun levelsFollowTheGaugeBands() {
        // A comma decimal is read, so "-21,5" gives -21.5, while text with no number gives null.
        assertEquals(-21.5, SignalLevelUtils.parseDbm("Rx: -21,5 dBm")!!, 1e-9)
        assertEquals(null, SignalLevelUtils.parseDbm("sin dato"))
        assertEquals(SignalLevel.SIN_DATO, SignalLevelUtils.levelFor(null))
        // The readings check the bands: -20 is Bien, -25 is Justa, -28 is Mala and -31.5 is
        // Critica, while no reading is SIN_DATO.
        assertEquals(SignalLevel.BIEN, SignalLevelUtils.levelFor(-20.0))
        assertEquals(SignalLevel.JUSTA, SignalLevelUtils.levelFor(-25.0))
        assertEquals(SignalLevel.MALA, SignalLevelUtils.levelFor(-28.0))
        assertEquals(SignalLevel.CRITICA, SignalLevelUtils.levelFor(-31.5))
    }

    @Test
    fun strengthPanelDescribesTheReading() {
        val texts = shown {
            Column {
                // A panel for a -29,4 reading with a title and advice, followed by two level
                // texts, one of them with an empty reading.
                SignalStrengthComposables.SignalStrengthPanel("-29,4 dBm", "Señal", "Limpia el conector", androidx.compose.ui.Modifier, true, androidx.compose.runtime.currentComposer, 0, 0)
                SignalStrengthComposables.SignalLevelText("-19.2", androidx.compose.ui.Modifier, androidx.compose.runtime.currentComposer, 0)
                SignalStrengthComposables.SignalLevelText("", androidx.compose.ui.Modifier, androidx.compose.runtime.currentComposer, 0)
            }
        }
        val panel = texts.first { it.startsWith("Señal: ") }
        // The regex accepts either decimal separator, so the check holds however the number is
        // formatted; -29.4 shows with two decimals and level Mala.
        assertTrue(panel, panel.matches(Regex("Señal: -29[.,]40 dBm, nivel Mala\\. Limpia el conector")))
        assertTrue(texts.toString(), texts.any { it.matches(Regex("-19[.,]20 dBm · Bien")) })
        // An empty reading shows the no-reading text instead of a level.
        assertTrue(texts.contains("Sin lectura"))
    }

    @Test
    fun napNeighboursAndHistoryPanels() {
        // Box 12 has 16 ports with this client on port 3; the neighbours are one offline and one
        // with an unknown status and no name.
        val nap = NapNeighbors(
            boxId = 12, ports = 16, clientPort = "3", online = 1, offline = 1, weak = 0,
            clients = listOf(
                NapNeighborClient(port = "3", name = "Ana", isThisClient = true, online = true, rxPower = -21.0),
                NapNeighborClient(port = "4", name = "Luis", online = false),
                NapNeighborClient(port = "5", name = null, online = null),
            ),
        )
        // Three points: the current value is the last (-22), the best is the highest (-20) and the
        // worst is the lowest (-25).
        val history = OnuSignalHistory(
            points = listOf(OnuSignalPoint("2026-12-01 10:00", -20.0), OnuSignalPoint("2026-12-02 10:00", -25.0), OnuSignalPoint("2026-12-03 10:00", -22.0)),
            diagnosis = "Potencia estable",
        )
        val texts = shown {
            Column {
                SignalPanelContent(false, colors, null, nap, 0).invoke(this, androidx.compose.runtime.currentComposer, 0)
                SignalPanelContent(false, colors, null, history, 1).invoke(this, androidx.compose.runtime.currentComposer, 0)
                // With the first flag true and no data, the history panel shows its loading text.
                SignalPanelContent(true, colors, null, null, 1).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        assertTrue(texts.toString(), texts.contains("Caja 12 · puerto 3 de 16"))
        // Neighbour ports get a P prefix, an offline neighbour is marked caída, and an unknown
        // status is marked sin ONU.
        assertTrue(texts.contains("P4") && texts.contains("caída") && texts.contains("sin ONU"))
        // The date part of the first and last points' timestamps appears on the history panel.
        assertTrue(texts.contains("2026-12-01") && texts.contains("2026-12-03"))
        // The summary line shows the current, best and worst values, each with two decimals.
        assertTrue(texts.toString(), texts.any { it.matches(Regex("Actual -22[.,]00 dBm · mejor -20[.,]00 dBm · peor -25[.,]00 dBm")) })
        assertTrue(texts.contains("Cargando historial…"))
    }

    @Test
    fun clientCardAndStateBadges() {
        // The client has no surnames and no coordinates, yet the card still shows its GPS label.
        val client = ClientStatusData(names = "Ana", surnames = null, phone = "999", assignedIp = "10.0.0.5")
        val texts = shown {
            Column {
                SwitchableComposable(client, 0).invoke(this, androidx.compose.runtime.currentComposer, 0)
                // The facility's state gives the approval badge text checked below; the plain
                // string shows as given.
                Row { SwitchableComposable(Facility(id = 1, state = 8), 1).invoke(this, androidx.compose.runtime.currentComposer, 0) }
                Row { SwitchableComposable("Hola", 2).invoke(this, androidx.compose.runtime.currentComposer, 0) }
            }
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Cliente", "Ana", "Teléfono", "999", "IP asignada", "10.0.0.5", "Ubicación GPS", "Esperando aprobación", "Hola")))
    }

    @Test
    fun subscriberSummaryNamesThePlan() {
        // planId is the string "7", matched against the Plan with id 7, so the summary names that
        // plan and not the other.
        val session = OnuSession(
            firstName = "Ana", lastName = "Ruiz", idNumber = "0102", phone = "999", zone = "Norte",
            planId = "7", ip = "10.0.0.9", latitude = "-2.1", longitude = "-79.9",
            plans = listOf(Plan(3, "Hogar 50"), Plan(7, "Hogar 100")),
        )
        val texts = shown {
            Column {
                SubscriberInfoContent(colors, session).invoke(this, androidx.compose.runtime.currentComposer, 0)
                // The same class built with its arguments in the other order composes the second
                // panel inside a Row.
                Row { SubscriberInfoContent(session, colors).invoke(this, androidx.compose.runtime.currentComposer, 0) }
            }
        }
        // Latitude and longitude appear joined by a comma and a space.
        assertTrue(texts.toString(), texts.containsAll(listOf("Datos enviados al supervisor", "Ana Ruiz", "0102", "Norte", "Hogar 100", "10.0.0.9", "-2.1, -79.9")))
    }
}
