/*
 * Builds an OkHttpClient with 30-second timeouts and HTTP/1.1 only, then adds interceptors in a
 * fixed order. The caller's interceptors come first. If pinning is on, a PinningInterceptor
 * follows, backed by a TLS context built on TrustManagers' trust manager. RetryInterceptor, which
 * receives the Gson instance, comes next when retry is on, and LoggingInterceptor always comes
 * last. Application interceptors run in the order they are added, so logging sees each request
 * after all the others have acted on it.
 */
package network

import com.google.gson.Gson
import app.network.interceptor.LoggingInterceptor
import app.network.interceptor.RetryInterceptor
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import security.PinningInterceptor
import security.TrustManagers

object HttpClientFactory {
  fun createClient(
    gson: Gson,
    pinning: Boolean,
    retry: Boolean,
    vararg interceptors: Interceptor
  ): OkHttpClient {
    val builder = OkHttpClient()
      .newBuilder()
      .apply {
        protocols(listOf(Protocol.HTTP_1_1))
        writeTimeout(30, TimeUnit.SECONDS)
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        callTimeout(30, TimeUnit.SECONDS)
      }
    // Caller interceptors are added before any others, so they run ahead of pinning, retry and
    // logging.
    interceptors.forEach {
      builder.addInterceptor(it)
    }
    if (pinning) {
      val trustManager = TrustManagers.getTrustManager()
      // A failure to create or initialise the TLS context is rethrown as IllegalStateException, so
      // no client is built without the requested pinning.
      val sslSocketFactory = try {
        SSLContext.getInstance("TLS").apply {
          init(null, arrayOf<X509TrustManager>(trustManager), null)
        }.socketFactory
      } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        throw IllegalStateException("SSLSocketFactory creation failed")
      } catch (e: KeyManagementException) {
        e.printStackTrace()
        throw IllegalStateException("SSLSocketFactory creation failed")
      }

      builder.apply {
        sslSocketFactory(
          sslSocketFactory,
          trustManager
        )
        addInterceptor(PinningInterceptor(trustManager))
        // With pinning on, redirects are not followed, so a 3xx response is returned to the caller
        // unchanged.
        followRedirects(false)
        followSslRedirects(false)
      }
    }
    if (retry) builder.addInterceptor(RetryInterceptor(gson))
    builder.addInterceptor(LoggingInterceptor())
    return builder.build()
  }
}
