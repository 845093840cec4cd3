/*
 * Runs RestCallServerInterceptor against a local JDK HttpServer to check what it sends and how it
 * maps the replies. serve registers a handler for /v1/data that records the request body and
 * answers with a chosen status and body. The handler unzips the request when it is marked gzip,
 * and gzips the reply when asked. call builds a POST NetworkRequest to that server and wraps it in
 * a RequestChain whose proceed hands results straight back. It then returns what intercept2
 * produced. The tests cover a gzip round trip, a failed status and a stopped server.
 */
package net.ixtemex

import android.net.Uri
import app.network.ErrorResult
import app.network.NetworkRequest
import app.network.RequestType
import app.network.SuccessResult
import com.sun.net.httpserver.HttpServer
import config.ConnectionState
import core.NetworkRequestResult
import model.EncryptionKey
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.ChainResponse
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class RestCallServerInterceptorTest {
    /**
     * Port 0 lets the system pick a free port, which call reads back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The handler sets this for each request; it is checked after call returns, once the response
     * has come back.
     */
    private var receivedBody = ""

    private fun serve(code: Int, body: String, gzip: Boolean) {
        server.createContext("/v1/data") { exchange ->
            val raw = exchange.requestBody.readBytes()
            // Only a request marked gzip is unzipped, so receivedBody holds plain JSON text either
            // way; a request marked gzip but not compressed would fail here.
            receivedBody = if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") {
                GZIPInputStream(raw.inputStream()).readBytes().decodeToString()
            } else {
                raw.decodeToString()
            }
            val out = if (gzip) {
                exchange.responseHeaders.add("Content-Encoding", "gzip")
                // use closes the GZIPOutputStream before toByteArray, so the gzip trailer is
                // included in the bytes and in the length sent.
                ByteArrayOutputStream().also { GZIPOutputStream(it).use { z -> z.write(body.toByteArray()) } }.toByteArray()
            } else {
                body.toByteArray()
            }
            // The exact byte count is sent as the content length before the body is written.
            exchange.sendResponseHeaders(code, out.size.toLong())
            exchange.responseBody.use { it.write(out) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun call(headers: Map<String, String>): ChainResponse {
        val request = NetworkRequest(
            RequestType.POST, headers, JSONObject().put("event", "open"), "application/json",
            Uri.parse("http://127.0.0.1:${server.address.port}/v1/data"), 5, false, emptyList(),
            EncryptionKey("", "", false), false, false,
        )
        val chain = object : RequestChain {
            override val interceptorRequest = InterceptorRequest(request)
            override val environment = ChainEnvironment(ChainSettings(ConnectionState(true)))
            override fun log(tag: String, message: String) {}
            override fun logError(tag: String, message: String, error: Throwable?) {}
            // proceed wraps the interceptor's result unchanged, so the test sees exactly what
            // intercept2 produced.
            override fun proceed(result: NetworkRequestResult) = ChainResponse(result.result)
        }
        return RestCallServerInterceptor().intercept2(chain)
    }

    @Test
    fun gzipRequestAndResponseRoundTrip() {
        serve(200, """{"ok":true}""", gzip = true)

        // The gzip header asks the interceptor to compress the body; the handler recovering
        // {"event":"open"} shows it did.
        val result = call(mapOf("Content-Encoding" to "gzip")).result

        assertEquals("""{"event":"open"}""", receivedBody)
        // The reply was gzipped by the server, so reading plain JSON here shows the interceptor
        // unzipped it.
        assertEquals("""{"ok":true}""", (result as SuccessResult).data)
    }

    @Test
    fun failedStatusBecomesErrorResultWithItsCodeAndBody() {
        serve(400, "bad event", gzip = false)

        val result = call(emptyMap()).result as ErrorResult

        // A status of 400 becomes an ErrorResult carrying that code and the raw response body as
        // its message.
        assertEquals(400, result.errorCode)
        assertEquals("bad event", result.errorMessage)
    }

    @Test
    fun unreachableServerGivesMinus100() {
        serve(200, "", gzip = false)
        // Stopping right after serve leaves nothing listening on the port, so the connection fails
        // and the interceptor reports code -100.
        server.stop(0)

        val result = call(emptyMap()).result

        assertTrue(result is ErrorResult && result.errorCode == -100)
    }
}
