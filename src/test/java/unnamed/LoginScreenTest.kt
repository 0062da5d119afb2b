/*
 * Renders the login screen lambda in a bare ComponentActivity under Robolectric and checks it
 * through the Compose semantics tree, not through touch events. The state it gets carries a
 * username, the demo flag and an error message. Three recording callbacks receive username input,
 * password input and the login click. Once the first composition has run, the test finds the
 * RootForTest and walks the unmerged tree once to collect texts and nodes. It then invokes SetText
 * and OnClick directly and checks what the callbacks recorded.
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
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen (ScreenContentLambda variant 0) shows the form and its banners, and hands typing and "Ingresar" on. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    /**
     * The same palette goes to the lambda and is provided as LocalPaymentColors, so both routes
     * read one instance.
     */
    private val colors = paymentColors(null, null, dark = false)

    /**
     * Searches the view tree depth-first and returns the first view that implements RootForTest;
     * null means none was found, which the caller turns into an error.
     */
    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun formShowsBannersAndHandsInputOn() {
        val state = BusinessUiState(username = "prueba", isDemo = true, errorMessage = "Credenciales inválidas")
        val typed = mutableListOf<String>()
        var logins = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = ScreenContentLambda(state, colors, { u: String -> typed += "u:$u" }, { p: String -> typed += "p:$p" }, { logins++ })
        activity.setContent {
            // The lambda is called directly with the current composer, 0 for its changed-flags
            // argument and zero padding.
            CompositionLocalProvider(LocalPaymentColors provides colors) { screen.invoke(PaddingValues(), currentComposer, 0) }
        }
        // Idling the main looper lets composition and layout run before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView) ?: error("no compose root")
        val texts = mutableListOf<String>()
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            nodes += node
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each text on its own node, so a button's label sits on a child
        // of its clickable node.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        for (t in listOf("VENTRA", "Iniciar sesión", "Usuario", "Contraseña", "Credenciales inválidas", "Demo de VENTRANET", "Ingresar")) {
            assertTrue("$t in $texts", t in texts)
        }
        // Exactly two nodes accept SetText, and tree order is taken as username first, password
        // second.
        val fields = nodes.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals(2, fields.size)
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("tecnico1"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("clave"))
        // The label is on a child node, so the button is found by searching each clickable node's
        // whole subtree for its text.
        fun textsUnder(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::textsUnder)
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Ingresar" in textsUnder(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // Each field received one value, and the u: and p: prefixes show which callback got it.
        assertEquals(listOf("u:tecnico1", "p:clave"), typed)
        assertEquals(1, logins)
    }
}
