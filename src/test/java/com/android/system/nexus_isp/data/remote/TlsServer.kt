/*
 * Provides the HTTPS MockWebServer that the client tests share, and a helper for canned JSON
 * replies.
 */
package com.android.system.nexus_isp.data.remote

import okhttp3.Protocol
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.io.FileInputStream
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** A MockWebServer on 127.0.0.1:443 with the stand-in's certificate, which the test JVM trusts. */
fun tlsServer(): MockWebServer {
    val keys = KeyStore.getInstance("PKCS12")
    // The keystore path comes from the stub.keystore system property, and the same password opens
    // both the store and its key.
    FileInputStream(System.getProperty("stub.keystore")).use { keys.load(it, "changeit".toCharArray()) }
    val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
    kmf.init(keys, "changeit".toCharArray())
    // Only key managers are set, because the server only has to present its own certificate.
    val tls = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    return MockWebServer().apply {
        useHttps(tls.socketFactory, false)
        // The server speaks HTTP/1.1 only, so no HTTP/2 is negotiated over TLS.
        protocols = listOf(Protocol.HTTP_1_1)
        // The port is fixed, so only one server can run at a time; every test class using it shuts
        // it down in @After.
        start(InetAddress.getByName("127.0.0.1"), 443)
    }
}

fun json(code: Int, body: String): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)
