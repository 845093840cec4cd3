/*
 * Logs each call's method, URL, status, elapsed milliseconds, request body and the start of the
 * response body.
 */
package app.network.interceptor

import app.logging.LogTrees
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor : Interceptor {
    /**
     * This evaluates to 500, the most response bytes peekBody copies, so the response body
     * returned to the caller stays unread.
     */
    val maxBodyBytes = minOf(500L, 1_000_000L)

    override fun intercept(chain: Interceptor.Chain): Response {
        val buffer = Buffer()
        val request = chain.request()

        request.newBuilder().build().body?.writeTo(buffer)

        val reqRes = System.currentTimeMillis()
        val response = chain.proceed(request)
        val timeTaken = System.currentTimeMillis() - reqRes

        LogTrees.broadcast.logRequest(
            request.method,
            request.url.toString(),
            response.code,
            timeTaken,
            buffer.readUtf8(),
            response.peekBody(maxBodyBytes).string()
        )

        return response
    }
}
