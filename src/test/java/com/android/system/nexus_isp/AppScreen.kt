/*
 * Drives MainActivity under Robolectric through Compose's semantics trees. windows finds the
 * Compose roots of the activity's window and of every other attached window, using the framework's
 * private list of views, and texts and nodes walk their unmerged trees. click, type and drag act
 * on what they find and then call settle, which runs the main looper and moves the shadow clock
 * on. network sets the capabilities ConnectivityManager reports, and png draws the window into a
 * file.
 */
package com.android.system.nexus_isp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.io.File

/** Reading and using what MainActivity shows under Robolectric: its texts, clicks, typing and a PNG of the window. */
object AppScreen {
    /**
     * Lets the main looper and the app's IO work (session store, network) settle: each round runs
     * the main looper's due tasks, at most 300 (an open menu's animation would keep an unbounded
     * idle busy for ever), and moves the clock on by a frame, so such an animation ends.
     */
    fun settle(rounds: Int = 20) = repeat(rounds) {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // tasks++ < 300 compares before it counts, so the 300th task still runs and the next one
        // waits for the following round; with the default 20 rounds, at most 6000 tasks run.
        while (!looper.isIdle && tasks++ < 300) looper.runOneTask()
        // 16 ms per round is about one frame at 60 Hz, so the default 20 rounds move the shadow
        // clock 320 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        // A real sleep, because moving the shadow clock gives threads off the main looper no time;
        // the default 20 rounds wait at least one second.
        Thread.sleep(50)
    }

    /**
     * Opens MainActivity as a launcher would, with the network online (validated), and lets it settle;
     * the caller destroys it.
     */
    fun launch(): ActivityController<MainActivity> {
        network(validated = true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
    }

    /** The device's network: online (validated) or, without [validated], offline as the app counts it. */
    fun network(validated: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Applied to whichever network is active, replacing the capabilities it had before.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The texts on screen, in layout order: labels, field contents, button words and image descriptions. */
    fun texts(activity: MainActivity): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // A node's Text is a list, and each entry is added on its own. A node's words come
            // before its children's, so the order follows the tree depth first.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it }
            node.children.forEach(::walk)
        }
        windows(activity).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** The activity's window, then the dialogs and menus over it (Android's window manager holds them all). */
    private fun windows(activity: MainActivity): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // Reads the private mViews field of the framework's window manager singleton by
        // reflection; it holds the root view of every window, dialogs and popups included.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        val decor = activity.window.decorView
        // The decor view goes first and is left out of the rest, so it is walked only once. Views
        // no longer attached, such as a dismissed dialog's, are dropped.
        return (listOf(decor) + views.filterIsInstance<View>().filter { it.isAttachedToWindow && it != decor }).flatMap(::roots)
    }

    /**
     * A Compose root is taken as it is, without looking inside it for further roots; other view
     * groups are searched depth first.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        // The topmost window (a dialog or menu) first.
        windows(activity).reversed().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** Clicks the first clickable node showing [label] as its text or its content description (the innermost: a field's own button). */
    fun click(activity: MainActivity, label: String) {
        fun labels(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap(::labels)
        fun matches(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null && label in labels(node)
        // Searches depth first and prefers a match deeper inside a child over the child itself, so
        // the innermost clickable node with the label wins; returns null when nothing below
        // matches.
        fun below(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { below(it) ?: it.takeIf(::matches) }
        // first throws NoSuchElementException when no clickable node shows the label.
        val outer = nodes(activity).first(::matches)
        (below(outer) ?: outer).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [value] into the [index]th text field on screen. */
    fun type(activity: MainActivity, index: Int, value: String) {
        // The index counts editable nodes in the order nodes returns them, topmost window first.
        // With a dialog open, index 0 is the dialog's first field. An index past the end throws
        // IndexOutOfBoundsException.
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** A finger's stroke in the activity's window, from [dy] px below the node showing [label], right and down. */
    fun drag(activity: MainActivity, label: String, dy: Float) {
        val bounds = nodes(activity).first { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.boundsInWindow
        // Example: bounds with left 10 and bottom 100, and dy 50, start the stroke at (50, 150).
        val (x, y) = bounds.left + 40f to bounds.bottom + dy
        val start = SystemClock.uptimeMillis()
        val view = activity.window.decorView
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        // Twelve moves 16 ms apart, each 20 px right and 6 px down, reach x + 240 and y + 72,
        // where the up event ends the stroke.
        for (i in 1..12) view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16L, MotionEvent.ACTION_MOVE, x + i * 20, y + i * 6, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 13 * 16L, MotionEvent.ACTION_UP, x + 240, y + 72, 0))
        settle()
    }

    /** Settles, frame by frame, until some text on screen starts with [text] (at most 30 s, else it fails); returns the texts. */
    fun waitFor(activity: MainActivity, text: String): List<String> {
        // Wall-clock time, because settle moves the shadow clock only 16 ms per round.
        val end = System.currentTimeMillis() + 30_000
        while (texts(activity).none { it.startsWith(text) } && System.currentTimeMillis() < end) {
            settle(1)
            // Drawing lays out what a lazy list shows.
            activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        }
        return texts(activity).also { shown -> check(shown.any { it.startsWith(text) }) { "\"$text\" not shown: $shown" } }
    }

    /** From the module chooser to the support dashboard, working alone. */
    fun supportDashboard(activity: MainActivity) {
        click(activity, "Soporte")
        click(activity, "Solo")
        settle(40)
    }

    /** Draws the window into [file] and returns the bitmap. */
    fun png(activity: MainActivity, file: File): Bitmap {
        // Draws the whole window at its laid-out size; before layout that size is zero and
        // createBitmap throws IllegalArgumentException.
        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }
}
