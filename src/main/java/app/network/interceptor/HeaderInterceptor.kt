/*
 * Rewrites each request with fixed Accept, language and content-type headers, plus a user agent
 * and client version, replacing any earlier values.
 */
package app.network.interceptor

import device.UserAgentLambdas
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    val userAgent: Lazy<Any?> = lazy(UserAgentLambdas.USER_AGENT)
    /**
     * LogMessage of kind 0 returns its string as is, and the casts below throw if either lazy
     * value isn't a String.
     */
    val clientVersion: Lazy<Any?> = lazy(LogMessage("4.20.33", 0))


    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()

        val builder: Request.Builder = oldRequest.newBuilder()
        builder.header("Accept", "application/json")
        builder.header("Accept-Language", "en")
        builder.header("Content-Type", "application/json")
        builder.header("User-Agent", userAgent.value as String)
        builder.header("X-Client-Version", clientVersion.value as String)

        return chain.proceed(builder.build())
    }

}
