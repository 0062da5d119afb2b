/*
 * Retries a request up to three times in total when it throws an IOException or gets a 5xx, 408 or
 * 429 status. Between attempts it sleeps on the calling thread.
 */
package com.android.system.nexus_isp.data.remote

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {

    companion object {
        private const val MAX_RETRIES     = 3
        private const val BASE_DELAY_MS   = 1_000L
        private val SERVER_ERROR_RANGE = 500..599
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request    = chain.request()
        // A one-shot body cannot be sent twice, so it gets a single attempt, and its result or
        // exception passes straight through.
        val isNotRepeatable = request.body?.isOneShot() ?: false

        var lastException: IOException? = null

        for (attempt in 0 until MAX_RETRIES) {
            try {
                val response = chain.proceed(request)
                if (response.isSuccessful || !isNetworkError(response) || isNotRepeatable) {
                    return response
                }
                // The discarded response is drained and closed before the request is sent again.
                response.closeQuietly()
            } catch (e: IOException) {
                if (isNotRepeatable) throw e
                lastException = e
            } catch (e: Throwable) {
                // Other throwables are wrapped so that callers only have to catch IOException.
                throw IOException("Fallo en la petición (${e.javaClass.simpleName}): ${e.message}", e)
            }

            if (attempt < MAX_RETRIES - 1) {
                try {
                    // Attempt 0 waits 1000 ms, attempt 1 waits 2000 ms, and the last attempt does
                    // not wait.
                    Thread.sleep((1 shl attempt) * BASE_DELAY_MS)
                } catch (_: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw lastException ?: IOException("Reintento interrumpido")
                }
            }
        }
        // If every attempt ends in a retryable status, this throws instead of returning that
        // response.
        throw lastException ?: IOException("La petición falló después de $MAX_RETRIES intentos")
    }

    private fun isNetworkError(response: Response): Boolean =
        response.code in SERVER_ERROR_RANGE || response.code == 408 || response.code == 429

    // Helper para drenar y cerrar el body ignorando errores
    private fun Response.closeQuietly() {
        try {
            body?.use { it.bytes() } // Leer el cuerpo completo drena el stream antes de cerrarlo
        } catch (_: Throwable) {
            // Ignorar si hay error al cerrar el stream descartado
        }
    }
}
