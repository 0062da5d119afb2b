package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

/** Painter factories Java can call (the Kotlin `BitmapPainter(image)` factory is name-mangled). */
object Painters {
    /** `BitmapPainter(image)`: the whole bitmap, default filter quality. */
    @JvmStatic
    fun bitmapPainter(image: ImageBitmap): BitmapPainter = BitmapPainter(image)
}
