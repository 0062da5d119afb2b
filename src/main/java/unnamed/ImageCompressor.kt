package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

/**
 * Photos for the offline queue: [saveBitmap] writes a JPEG under the app's files dir, which the
 * system does not clear the way it clears the cache; [compressForUpload] turns such a file into
 * the Base64 JPEG that the API takes.
 */
object ImageCompressor {
    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    class SavedImage(val file: File)

    fun saveBitmap(context: Context, bitmap: Bitmap): SavedImage {
        val dir = File(context.filesDir, "photos").apply { mkdirs() }
        val file = File(dir, "photo_${UUID.randomUUID()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return SavedImage(file)
    }

    /**
     * Scales the photo so its longer side is at most [MAX_SIDE] and encodes it as JPEG in Base64
     * without line breaks. Returns null when the file cannot be decoded as an image.
     */
    fun compressForUpload(file: File): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        // A power-of-two sample size keeps the decoded bitmap small before the exact scaling.
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val scale = MAX_SIDE.toFloat() / maxOf(decoded.width, decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                decoded,
                (decoded.width * scale).toInt().coerceAtLeast(1),
                (decoded.height * scale).toInt().coerceAtLeast(1),
                true
            )
        } else {
            decoded
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
