/*
 * Builds the Retrofit service that remote calls go through. Each request passes the interceptors
 * in the order they are added: the auth interceptor rewrites host and headers, then come the retry
 * and server-error interceptors, then a logging step picked by URL. A 401 reply is handed to the
 * token authenticator, and bodies are converted with the shared NexusMoshi instance.
 */
package com.android.system.nexus_isp.data.remote

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.MessageEmitter
import java.util.concurrent.TimeUnit

object ApiClient {
    private const val BASE_URL = "https://portal.example/"

    fun create(sessionDataStore: MessageEmitter): PwaApiService {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        val speedLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(sessionDataStore))
            .addInterceptor(RetryInterceptor())
            .addInterceptor(ServerErrorInterceptor())
            .addInterceptor { chain ->
                val path = chain.request().url.toString()
                // The match runs on the full URL after the auth interceptor has rewritten it. Any
                // URL containing diagnostics/speedtest bypasses both loggers, and
                // facilities/complete gets its own logger instance.
                if (path.contains("diagnostics/speedtest")) {
                    chain.proceed(chain.request())
                } else if (path.contains("facilities/complete")) {
                    speedLoggingInterceptor.intercept(chain)
                } else {
                    loggingInterceptor.intercept(chain)
                }
            }
            .authenticator(TokenAuthenticator(sessionDataStore))
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(NexusMoshi.create()))
            .build()
            .create(PwaApiService::class.java)
    }
}
