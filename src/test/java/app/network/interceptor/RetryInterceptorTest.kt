/*
 * Checks RetryInterceptor on an OkHttp client against a local HttpServer that counts requests.
 * Each test sets codes before calling. The handler picks the response code by the hit count, so
 * the count after the call shows how many times the interceptor sent the request.
 */
package app.network.interceptor

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * RetryInterceptor against a loopback server that answers the status codes a test gives it, in
 * order (the last one repeats).
 */
class RetryInterceptorTest {

    private lateinit var server: HttpServer
    private val hits = AtomicInteger()
    /**
     * Set by the test before the call and read on the server's threads; hits is atomic because
     * handlers may run on different threads.
     */
    private var codes = listOf(200)

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which call() reads back from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val code = codes[minOf(hits.getAndIncrement(), codes.size - 1)]
            val body = """{"title":"Server error $code","status":$code,"traceId":"t"}""".toByteArray()
            exchange.sendResponseHeaders(code, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // each exchange on its own thread, so that an idle kept-alive connection never holds up the next
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun call(): Int {
        val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor(Gson())).build()
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/v1/Users/detail").build()
        return client.newCall(request).execute().use { it.code }
    }

    @Test
    fun aServerErrorIsRetriedUntilItPasses() {
        codes = listOf(500, 500, 200)

        assertEquals(200, call())
        // Two failures and then the success make three requests in all.
        assertEquals(3, hits.get())
    }

    @Test
    fun aServerErrorIsRetriedThreeTimesAtMost() {
        codes = listOf(500)

        assertEquals(500, call())
        // The first request plus three retries make four hits before the last 500 is returned.
        assertEquals(4, hits.get())
    }

    @Test
    fun otherErrorsAreNotRetried() {
        codes = listOf(503)

        assertEquals(503, call())
        // The 503 comes back from the first request with no retry.
        assertEquals(1, hits.get())
    }
}
