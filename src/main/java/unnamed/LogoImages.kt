package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The tenant's logo on the login screen (`LogoFunctions.logo(url, key, modifier)` of the first
 * commit, written from that caller): the image at [url], downloaded and decoded off the main
 * thread, fitted into [modifier]; [description] (the ISP's name) is its content description.
 * Nothing is drawn while it loads or when it cannot be had (no answer, not an image).
 */
object LogoImages {
    private val client by lazy { LazyProvider(24).invoke() as OkHttpClient }

    @JvmStatic
    @Composable
    fun logo(url: String, description: String?, modifier: Modifier) {
        val bitmap by produceState<Bitmap?>(null, url) {
            value = withContext(Dispatchers.IO) { download(url) }
        }
        bitmap?.let {
            Image(it.asImageBitmap(), description, modifier, contentScale = ContentScale.Fit)
        }
    }

    /**
     * The image at [url] as a painter (`ImageLoaders.rememberPainter(url)`, PaymentContent's QR),
     * downloaded as [logo] does; transparent while it loads or when it cannot be had.
     */
    @JvmStatic
    @Composable
    fun rememberUrlPainter(url: String): Painter {
        val bitmap by produceState<Bitmap?>(null, url) {
            value = withContext(Dispatchers.IO) { download(url) }
        }
        return bitmap?.let { BitmapPainter(it.asImageBitmap()) } ?: ColorPainter(Color.Transparent)
    }

    /** The decoded image at [url], or null when it cannot be fetched or decoded. */
    fun download(url: String): Bitmap? = runCatching {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return@use null
            val bytes = response.body?.bytes() ?: return@use null
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }.getOrNull()
}
