/*
 * Points each request at the tenant stored in the session and watches replies for an expired
 * session. It blocks on the first value of each session flow to get the token and subdomain, sets
 * the host and a subdomain query parameter, then passes the request on. A 403 reply with a JSON
 * content type emits SessionEvent.Expired, and the response is returned either way.
 */
package com.android.system.nexus_isp.data.remote

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.MessageEmitter

/**
 * Interceptor that:
 * 1. Routes each request to the host of the subdomain stored in the session.
 * 2. Adds the stored token as an Authorization Bearer header.
 */
class AuthInterceptor(
    private val sessionDataStore: MessageEmitter
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
            .header("Accept", "application/json")

        // runBlocking holds the OkHttp thread until the flow emits, and a blank token sends the
        // request without Authorization.
        val token = runBlocking { sessionDataStore.tokenFlow.first() }
        if (token.isNotBlank()) {
            requestBuilder.header("Authorization", "Bearer $token")
        }

        val rawSubdomain = runBlocking { sessionDataStore.subdomainFlow.first() }
        // For " Acme " the prefix becomes "acme", and a blank value falls back to a fixed default
        // prefix.
        val domainPrefix = rawSubdomain.trim().lowercase().ifBlank { "demotenant" }

        val urlWebBuilder = originalRequest.url.newBuilder()
        urlWebBuilder.host("$domainPrefix.portal.example")
        
        // An existing subdomain parameter is kept, so a caller's value is neither replaced nor
        // duplicated.
        if (originalRequest.url.queryParameter("subdomain") == null) {
            urlWebBuilder.addQueryParameter("subdomain", domainPrefix)
        }

        val newRequest = requestBuilder.url(urlWebBuilder.build()).build()
        val response = chain.proceed(newRequest)

        if (response.code == 403) {
            val contentType = response.header("Content-Type")
            if (contentType != null && contentType.contains("json", ignoreCase = true)) {
                SessionEventBus.emit(SessionEvent.Expired)
            }
        }

        return response
    }
}
