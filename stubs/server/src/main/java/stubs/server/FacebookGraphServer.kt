/*
 * STAND-IN, NOT THE REAL SERVICE: Facebook's Graph `me` request, the part of Facebook's sign-in service
 * the app asks for the e-mail a Facebook log-in granted. An HTTPS server on this machine (loopback),
 * with the self-signed certificate stubs/server/resources/facebook-graph.p12; whose token it is and
 * what it may read are Facebook's side, com.facebook.login.FacebookLogInScreen.
 */
package stubs.server

import com.facebook.login.FacebookLogInScreen
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * [start] serves `GET /<version>/me` on 127.0.0.1 and has this JVM's HTTPS connections trust its
 * certificate; [domain] is what the Facebook SDK's domain setting (`FacebookSdk.setFacebookDomain`)
 * takes to send its Graph requests here. [close] puts the JVM's HTTPS trust back.
 */
class FacebookGraphServer : AutoCloseable {
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val previousFactory: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    /** The SDK builds `https://graph.<domain>`: the user-info part ends at the `@`, the host is this server. */
    val domain: String get() = "facebook.com@127.0.0.1:${server.address.port}"

    fun start(): FacebookGraphServer {
        val keys = KeyStore.getInstance("PKCS12").apply {
            FacebookGraphServer::class.java.classLoader.getResourceAsStream("facebook-graph.p12").use { load(it, PASSWORD) }
        }
        val tls = SSLContext.getInstance("TLS")
        tls.init(
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers,
            null
        )
        server.httpsConfigurator = HttpsConfigurator(tls)
        server.createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val token = query["access_token"].orEmpty()
            val userId = FacebookLogInScreen.userIdOfToken(token)
            val (status, body) = when {
                !exchange.requestURI.path.endsWith("/me") -> 404 to error("Unknown path components: ${exchange.requestURI.path}", 2500)
                userId == null -> 400 to error("Invalid OAuth access token.", 190)
                else -> {
                    val me = com.google.gson.JsonObject().apply { addProperty("id", userId) }
                    val email = FacebookLogInScreen.emailOfToken(token)
                    if (email != null && "email" in query["fields"].orEmpty().split(",")) me.addProperty("email", email)
                    200 to me.toString()
                }
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        return this
    }

    private fun error(message: String, code: Int) = com.google.gson.JsonObject().apply {
        add("error", com.google.gson.JsonObject().apply {
            addProperty("message", message); addProperty("type", "OAuthException"); addProperty("code", code)
        })
    }.toString()

    override fun close() {
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory)
        server.stop(0)
    }

    private companion object {
        val PASSWORD = "standin".toCharArray()
    }
}
