/*
 * Resends a request while the server answers 500, waiting longer before each try, then logs any
 * final failure, using the error body's title when it parses.
 */
package app.network.interceptor

import android.accounts.NetworkErrorException
import au.com.valbetec.network.interceptor.RetryPolicyInterceptor.ErrorBody
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import app.logging.LogTrees
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(
    val gson: Gson
) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = chain.proceed(request)
        val ref = Ref.IntRef()

        // The counter caps retries at three, so at most four attempts are made, and other error
        // codes are never retried.
        while (!response!!.isSuccessful && response.code == 500) {
            if(ref.element >= 3) {
                break
            }
            // Exponential backoff before the next attempt
            runBlocking {
                // The wait is 1000·2^(n+1) ms, so 2000, 4000, then 8000 ms, and it blocks the
                // calling thread.
                delay((1000 * Math.pow(2.0, (ref.element + 1).toDouble())).toLong())
            }
            // The failed response is closed before it is replaced, so its connection is released.
            response.close()
            response = chain.proceed(request)
            ref.element++
        }

        if (!response.isSuccessful) {
            var error: ErrorBody? = null

            try {
                // peekBody reads a copy, so the returned response's body can still be read by the
                // caller.
                error = gson.fromJson(
                    response.peekBody(Long.MAX_VALUE).string(),
                    ErrorBody::class.java
                )
            } catch (ex: JsonSyntaxException) {
                LogTrees.errorWithCause(ex, "Couldn't deserialise error body")
            }

            val message = "Error ${response.code} -> ${request.method} ${request.url}: ${
                error?.errorTitle ?: response.message
            }"
            LogTrees.logError(
                NetworkErrorException(message)
            )
        }

        return response
    }
}
