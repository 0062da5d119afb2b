package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * One photo of the NAP-box form (NapRegistration.register) made ready to send: the picked [uri]
 * read and compressed (ImageCompressor) into the Base64 JPEG that NapRegisterRequest carries
 * (foto_interior_b64, foto_poste_b64). Run on the IO dispatcher; a photo that cannot be read or
 * decoded throws, which register shows as its error.
 */
class ImageUploadCoroutine(
    private val context: Context,
    private val uri: Uri,
) {
    operator fun invoke(): String {
        val file = File.createTempFile("caja", ".jpg", context.cacheDir)
        try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: throw IOException("No se pudo leer la foto de la caja.")
            return ImageCompressor.compressForUpload(file)
                ?: throw IOException("La foto de la caja no es una imagen válida.")
        } finally {
            file.delete()
        }
    }
}
