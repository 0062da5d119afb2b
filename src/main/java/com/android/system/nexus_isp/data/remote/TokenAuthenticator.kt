package com.android.system.nexus_isp.data.remote

import com.android.system.nexus_isp.data.model.Tokens
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.MessageEmitter
import java.util.concurrent.TimeUnit

class TokenAuthenticator(
    private val sessionDataStore: MessageEmitter
) : Authenticator {

    private val moshi: Moshi = NexusMoshi.create()
    private val refreshAdapter: JsonAdapter<RefreshResponse> = moshi.adapter(RefreshResponse::class.java)

    // refreshClient lazy: solo se crea cuando se necesita intentar un refresh
    private val refreshClient by lazy { createRefreshClient() }

    /**
     * Synchronized so concurrent 401s refresh one at a time. Later callers then find the
     * already-saved new token and skip the refresh.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Si el cuerpo trae demo_fin, el backend ya terminó la sesión demo.
        // No intentamos refresh: avisamos a la UI y salimos sin reintentar.
        demoFinMessage(response)?.let {
            // Returning null makes OkHttp deliver the original 401 to the caller.
            SessionEventBus.emit(SessionEvent.DemoEnded(it))
            return null
        }

        // Si ya hubo un intento previo (priorResponse != null), emitimos evento de
        // expirado y dejamos de reintentar.
        if (response.priorResponse != null) {
            // A prior response means this request was already retried once after a 401; stopping
            // here prevents an endless refresh loop.
            SessionEventBus.emit(SessionEvent.Expired)
            return null
        }

        // The token the failed request actually sent. It is empty when there was no Authorization
        // header.
        val failedToken = response.request.header("Authorization")
            ?.removePrefix("Bearer")
            ?.trim()
            .orEmpty()

        // Si el token guardado ya es otro, reintentamos con él sin refrescar.
        val latestToken = runBlocking { sessionDataStore.tokenFlow.first() }
        // Another thread may have refreshed while this one waited on the lock; reuse that token
        // rather than spending the refresh token again.
        if (latestToken.isNotBlank() && latestToken != failedToken) {
            return response.request.newBuilder()
                .header("Authorization", "Bearer $latestToken")
                .build()
        }

        // Normalized because it becomes part of the host name; a blank value falls back to
        // "tenant".
        val subdomain = runBlocking { sessionDataStore.subdomainFlow.first() }
            .trim()
            .lowercase()
            .ifBlank { "tenant" }

        val refreshToken = runBlocking { sessionDataStore.refreshTokenFlow.first() }
        if (refreshToken.isBlank()) {
            SessionEventBus.emit(SessionEvent.Expired)
            return null
        }

        // The subdomain appears both in the host and as a query parameter.
        val refreshUrl = "https://$subdomain.api-host.example/pwa-api.php?route=auth/refresh&subdomain=$subdomain"
        val refreshRequest = Request.Builder()
            .url(refreshUrl)
            .post(
                FormBody.Builder()
                    .add("refresh_token", refreshToken)
                    .build()
            )
            .header("Accept", "application/json")
            .build()

        return try {
            // A separate client with no authenticator, so a 401 on the refresh call cannot
            // re-enter this method.
            refreshClient.newCall(refreshRequest).execute().use { refreshResponse ->
                val body = refreshResponse.body?.string()
                val refreshBody = body?.let {
                    // Malformed JSON is treated like a missing body: refreshBody becomes null and
                    // the failure branch runs.
                    try { refreshAdapter.fromJson(it) } catch (e: Exception) { null }
                }

                if (!refreshResponse.isSuccessful || refreshBody == null ||
                    refreshBody.status != "success" || refreshBody.accessToken.isBlank()
                ) {
                    // Si el backend responde 401 en el refresh o status=error,
                    // tratamos como expiración definitiva.
                    val err = refreshResponse.code == 401 || (
                        refreshResponse.isSuccessful && refreshBody?.status == "error"
                    )
                    // Only a 401 or an explicit status "error" ends the session. Other failures,
                    // such as 5xx, return null without an event.
                    if (err) SessionEventBus.emit(SessionEvent.Expired)
                    return null
                }

                // If the server omits a new refresh token, the current one is kept.
                val newTokens = Tokens(
                    accessToken = refreshBody.accessToken,
                    refreshToken = refreshBody.refreshToken.ifBlank { refreshToken }
                )

                // Saved before the retry is built, so threads waiting on the lock see the new
                // token at the access-token check.
                runBlocking {
                    withContext(sessionDataStore.dispatcher) {
                        sessionDataStore.saveTokens(newTokens)
                    }
                }

                response.request.newBuilder()
                    .header("Authorization", "Bearer ${newTokens.accessToken}")
                    .build()
            }
        } catch (e: Exception) {
            // Error de red o de lectura: no se reintenta.
            null
        }
    }

    /**
     * Lee el cuerpo del response sin consumirlo (peekBody) y devuelve el `message`
     * legible si el JSON trae "demo_fin": true en cualquier nivel; sin mensaje
     * devuelve [DEMO_FIN_DEFAULT].
     *
     * Si no se puede leer el cuerpo, retorna null.
     */
    private fun demoFinMessage(response: Response): String? {
        return try {
            // peekBody copies at most 4096 bytes and leaves the original body readable. A demo_fin
            // flag past that limit is not detected.
            val peek = response.peekBody(4096L).string()
            val regex = Regex("\"demo_fin\"\\s*:\\s*true")
            if (regex.containsMatchIn(peek)) {
                // Intentar extraer el message del primer nivel; si no existe, default.
                val parsed = try { refreshAdapter.fromJson(peek) } catch (e: Exception) { null }
                // The message is read only from the top level via RefreshResponse, even though the
                // regex matches at any depth.
                parsed?.message?.takeIf { it.isNotBlank() } ?: DEMO_FIN_DEFAULT
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    @JsonClass(generateAdapter = true)
    data class RefreshResponse(
        val status: String = "",
        @Json(name = "access_token") val accessToken: String = "",
        @Json(name = "refresh_token") val refreshToken: String = "",
        val message: String? = null
    )

    companion object {
        const val DEMO_FIN_DEFAULT =
            "Tu demo terminó y se borró. Entra de nuevo con el usuario prueba y la clave prueba."

        private fun createRefreshClient(): OkHttpClient {
            val logging = HttpLoggingInterceptor().apply {
                // Level NONE logs nothing, including the refresh token in the form body.
                level = HttpLoggingInterceptor.Level.NONE
            }
            return OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        }
    }
}
