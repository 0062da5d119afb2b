package com.android.system.nexus_isp.data.remote

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor que convierte códigos HTTP del rango 5xx del servidor en una
 * excepción tipada ([ServerErrorException]).
 */
class ServerErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code
        // Responses below 500 or above 599 pass through untouched, so 4xx handling such as the 401
        // authenticator still sees them.
        if (code !in SERVER_ERROR_RANGE) return response

        val message = when (code) {
            500 -> "Error interno del servidor. Intenta de nuevo en un momento."
            502 -> "El servidor no responde (502). Verifica tu conexión."
            503 -> "Servicio temporalmente no disponible (503). Intenta más tarde."
            504 -> "Tiempo de espera con el servidor (504). Intenta de nuevo."
            else -> "Problema temporal con el servidor ($code). Intenta de nuevo."
        }

        // Cerramos body de error y propagamos una excepción tipada
        try {
            // Drains and closes the error body so the connection is released before throwing; read
            // failures are ignored so the typed exception still wins.
            response.body?.use { it.bytes() }
        } catch (e: Throwable) {
        }
        // Thrown from the interceptor, so callers get this instead of a Response for any 5xx.
        throw ServerErrorException(message, code)
    }

    companion object {
        private val SERVER_ERROR_RANGE = 500..599
    }
}
