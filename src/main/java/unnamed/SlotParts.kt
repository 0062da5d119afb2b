/*
 * Gathers small helpers that let Java screen code use Compose and the view models. They cover
 * converters between packed Long colours and Compose Color values; composables for progress,
 * hints, list states, port results and a Uri picture; the WebView factory and release pair; the
 * signature stroke drawer; and lambdas that turn taps into view model calls. None of them keeps
 * state of its own. The composables read the palette from LocalPaymentColors on each call, and the
 * port actions that do server work launch on the view model's viewModelScope, so they end when the
 * view model is cleared.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.model.CajaNapPuerto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pieces of PortSlotContent (the signature block, the web page, the network tools and the NAP
 * port detail) that Java cannot write itself: Compose values behind value classes, composables
 * with mangled names, and the screens' actions, which run on their view model's scope.
 */
object SlotParts {
    /** `TextAlign.Center`, boxed as Text's nullable parameter takes it. */
    @JvmStatic
    @JvmName("textAlignCenter")
    fun textAlignCenter(): TextAlign? = TextAlign.Center

    /** The packed colour [packed] at [alpha] (`Color.copy(alpha = alpha)`), packed again. */
    @JvmStatic
    fun withAlpha(alpha: Float, packed: Long): Long = Color(packed.toULong()).copy(alpha = alpha).value.toLong()

    /** A packed palette colour as the nullable `Color` a composable parameter takes. */
    @JvmStatic
    @JvmName("boxColor")
    fun boxColor(packed: Long): Color? = Color(packed.toULong())

    /**
     * The picture at [uri] (the signature pad's PNG, a local file or content URI) as a painter,
     * decoded off the main thread; transparent until it is read or when it cannot be.
     */
    @JvmStatic
    @Composable
    fun rememberUriPainter(uri: Uri): Painter {
        val context = LocalContext.current
        // Keyed on the uri: a new uri starts a fresh load from null, and the load is cancelled if
        // the composable leaves first.
        val bitmap = produceState<Bitmap?>(null, uri) {
            value = withContext(Dispatchers.IO) { decode(context, uri) }
        }.value
        // While decoding, or when decoding gave null, a transparent painter keeps the layout in
        // place without showing anything.
        return if (bitmap != null) BitmapPainter(bitmap.asImageBitmap()) else ColorPainter(Color.Transparent)
    }

    /**
     * Any failure gives null: a resolver that returns no stream, a stream BitmapFactory cannot
     * decode, or an exception while opening.
     */
    private fun decode(context: Context, uri: Uri): Bitmap? = try {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    /** Determinate `LinearProgressIndicator(progress, modifier, color, trackColor)`, default cap and gap. */
    @JvmStatic
    @Composable
    fun determinateProgress(progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long) {
        // The progress is passed as a lambda, as this overload takes it, so the value is read when
        // the indicator needs it.
        LinearProgressIndicator(progress, modifier, Color(color.toULong()), Color(trackColor.toULong()))
    }

    /** A hint line under a section title, in the palette's muted text colour. */
    @JvmStatic
    @Composable
    fun hint(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier, color = Color(LocalPaymentColors.current.textSecondary.toULong()), style = MaterialTheme.typography.bodySmall)
    }

    /**
     * A list area with its states: a spinner while [loading], the [error] text (with "Reintentar"
     * when there is an [onRetry]), the [emptyTitle] and [emptyMessage] placeholder while [empty],
     * else [content] in a column. Written from PortSlotContent's diagnostics results;
     * `StatusViews.stateContent` (TicketScreenLambda: the NAP lookup, the team picker) is the same
     * composable, and fixes its 6th parameter as the retry.
     */
    @JvmStatic
    @Composable
    fun emptyState(
        loading: Boolean,
        error: String?,
        empty: Boolean,
        emptyTitle: String,
        emptyMessage: String,
        onRetry: (() -> Unit)?,
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        val colors = LocalPaymentColors.current
        // The checks run in order, so loading hides an error and an error hides the empty
        // placeholder; content shows only when all three are off.
        when {
            loading -> Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(colors.primary.toULong()))
            }
            error != null -> Column(
                modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(error, color = Color(colors.error.toULong()), textAlign = TextAlign.Center)
                // Without onRetry the error is shown alone, with no button.
                if (onRetry != null) {
                    Buttons.labeledButton("Reintentar", onRetry)
                }
            }
            empty -> Column(
                modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(emptyTitle, color = Color(colors.textPrimary.toULong()), style = MaterialTheme.typography.titleMedium)
                Text(
                    emptyMessage, color = Color(colors.textSecondary.toULong()), textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Not a scrolling column: the team picker's content is a lazy list, which can't be
            // measured inside one; the diagnostics results bring their scroll in [modifier].
            else -> Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) { content() }
        }
    }

    /**
     * Under the port map: the result of the last connection or reservation (the port's card, which
     * showed it, closes on success) and the server's refusal of a connection, reservation or cable test.
     */
    @JvmStatic
    @Composable
    fun portResult(state: PortUiState) {
        val colors = LocalPaymentColors.current
        // Both banners are shown when both messages are set, success above error; with neither
        // set, nothing is drawn.
        state.successMessage?.let { MessageBanners.messageBanner(it, colors.success, icon = Icons.Outlined.CheckCircle) }
        state.error?.let { MessageBanners.messageBanner(it, colors.error, icon = Icons.Outlined.Info) }
    }

    /** The work comment field of the signature step: the typed text goes to the wizard's state. */
    @JvmStatic
    fun commentSetter(viewModel: OltRepository): (String) -> Unit = { text ->
        viewModel.setState(viewModel.currentState().copy(comment = text))
    }

    /**
     * The web page's view: a WebView with JavaScript and DOM storage that loads [url], raises
     * [loading] while a page loads and keeps itself in [pageState] (for the screen's back key).
     */
    @JvmStatic
    @SuppressLint("SetJavaScriptEnabled")
    fun webViewFactory(url: String, loading: MutableState<Boolean>, pageState: MutableState<Any?>): (Context) -> WebView =
        { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        // Every navigation inside the WebView, not only the first load, raises the
                        // flag again.
                        loading.value = true
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        loading.value = false
                    }
                }
                // The WebView is published before loadUrl, so the screen's back key can reach it
                // from the first page.
                pageState.value = this
                loadUrl(url)
            }
        }

    /**
     * One stroke of the signature pad (PathsDrawer): the touch points joined in order, [strokeWidth]
     * px wide with round ends and joins, in [color] (packed); a single point is drawn as a dot.
     */
    @JvmStatic
    fun drawStroke(scope: DrawScope, points: List<Offset>, color: Long, strokeWidth: Float) {
        // An empty stroke draws nothing.
        if (points.isEmpty()) return
        val ink = Color(color.toULong())
        if (points.size == 1) {
            // A tap with no movement becomes a dot whose diameter equals the stroke width, so it
            // matches the thickness of drawn lines.
            scope.drawCircle(ink, strokeWidth / 2f, points[0])
            return
        }
        val path = Path()
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) path.lineTo(points[i].x, points[i].y)
        // Round caps and joins keep sharp turns in a quick signature from showing spikes or
        // notches.
        scope.drawPath(path, ink, style = Stroke(strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round))
    }

    /** Run when the web page leaves the composition: the WebView is stopped and destroyed. */
    @JvmStatic
    fun webViewRelease(): (View) -> Unit = { view ->
        (view as? WebView)?.apply {
            // Loading is stopped before destroy; a view that is not a WebView is left alone.
            stopLoading()
            destroy()
        }
    }

    // The NAP port detail's actions (PortSlotContent case 5 and the port map's list, case 4).

    /** Selects the tapped port ([puerto] number) or types the client id, by [kind]: 1 port, 0 id. */
    @JvmStatic
    fun portInput(viewModel: PortViewModel, kind: Int): (String) -> Unit = { text ->
        if (kind == 1) viewModel.selectPort(text) else viewModel.setClienteIdInput(text)
    }

    /** "Cancelar", "No", "Cerrar": the port's detail is closed. */
    @JvmStatic
    fun closePort(viewModel: PortViewModel): () -> Unit = { viewModel.selectPort(null) }

    /**
     * An action on port [puerto], by [kind]: 0 connects the support ticket's client there, 1 switches
     * the port's client off at the OLT for the cable test, 2 switches it on again, 3 reserves the
     * port for the installation.
     */
    @JvmStatic
    fun portAction(viewModel: PortViewModel, puerto: CajaNapPuerto, kind: Int): () -> Unit = {
        when (kind) {
            // Every branch returns at once: assignPort gets an empty callback, and the other
            // actions run in coroutines on the view model's scope. Any kind other than 0, 1 or 2
            // reserves the port.
            0 -> viewModel.assignPort(puerto.puerto, 0) {}
            // Switching off and back on both use the client id stored on the port, not a typed
            // one.
            1 -> viewModel.viewModelScope.launch { disableClient(viewModel, puerto.cliente_id) }
            2 -> viewModel.viewModelScope.launch { enableClient(viewModel, puerto.cliente_id) }
            else -> viewModel.viewModelScope.launch { ReservePortJob(viewModel, puerto.puerto) {}.reserve() }
        }
    }

    /** "¿Agarra este puerto?" answered yes: reserved for the installation, else connected for the ticket. */
    @JvmStatic
    fun takePort(viewModel: PortViewModel, puerto: CajaNapPuerto, reserve: Boolean): () -> Unit =
        portAction(viewModel, puerto, if (reserve) 3 else 0)
}
