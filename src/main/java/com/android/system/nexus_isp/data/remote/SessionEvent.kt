package com.android.system.nexus_isp.data.remote

/**
 * Eventos que el [TokenAuthenticator] emite cuando la sesión/demo terminó.
 *
 * - [DemoEnded]: backend respondió con "demo_fin": true; lleva un mensaje legible.
 * - [Expired]: refresh_token expiró o falló.
 */
sealed class SessionEvent {
    data class DemoEnded(val message: String) : SessionEvent()
    /**
     * A data object, so every expiry compares equal and carries no payload.
     */
    data object Expired : SessionEvent()
}
