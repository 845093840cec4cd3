/*
 * Turns Retrofit responses into bodies, Result values or thrown UserException errors. throwIfError
 * maps an unsuccessful response to an exception by its status code or by the server's error list,
 * and unwrapBody, guardNoError and the ResponseHelpers object all go through it. executeCatching
 * runs a suspend call and folds success, server errors and exceptions into a Result instead of
 * throwing.
 */
package network.responses

import app.logging.LogTrees
import au.com.valbetec.network.errors.UserException
import au.com.valbetec.network.utils.ErrorBody
import au.com.valbetec.network.utils.ErrorBodyList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

fun Response<*>.unwrapBody(): Any {
    throwIfError()
    return body() ?: throw RuntimeException("Response ${Response::class} has no body!")
}

suspend fun executeCatching(call: suspend () -> Any?): Result<Any?> {
    return try {
        // If the call returns something other than a Response, the cast throws here and the outer
        // catch returns that as a failure.
        val response = call() as Response<*>
        try {
            if (response.isSuccessful) {
                return Result.success(response.body())
            }

            val errorBody = response.errorBody()?.string()
            val error: ErrorBody? = Gson().fromJson(errorBody, ErrorBody::class.java)
            // If the error body is missing or cannot be parsed, the exception raised here is
            // caught by the inner catch and returned as the failure.
            return Result.failure(UserException.ServerError(error!!))
        } catch (e: Exception) {
            return Result.failure(e)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that a cancelled coroutine is not reported as an ordinary
        // failure.
        if (e is CancellationException) throw e
        return Result.failure(e)
    }
}

fun Response<*>.throwIfError() {
    if (!isSuccessful) {
        throw when (code()) {
            500 -> UserException.BAD_REQUEST_PAYID
            429 -> UserException.TooManyRequests
            else -> {
                // Other codes use the first entry of the parsed error list. For example, a 400
                // with an empty list or no error body throws UserException.Unknown.
                errorBody()?.let { body ->
                    try {
                        Gson()
                            .getAdapter(TypeToken.get(ErrorBodyList::class.java))
                            .fromJson(body.charStream())
                            ?.errors
                            ?.getOrNull(0)
                            ?.let { UserException.ServerError(it) }
                    } catch (e: IOException) {
                        // A read failure is logged and treated as no parsed error, which gives
                        // Unknown.
                        LogTrees.logError(e)
                        null
                    }
                } ?: UserException.Unknown
            }
        }
    }
}

/**
 * Throws as [throwIfError] does; the name some callers use.
 */
fun Response<*>.guardNoError() = throwIfError()

/**
 * The helpers above, for callers that name them through the file.
 */
object ResponseHelpers {
    /** The body of a successful response, as its own type; see [Response.unwrapBody]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> unwrapBody(response: Response<T>): T = response.unwrapBody() as T

    /** Throws the typed error of an unsuccessful response; see [Response.throwIfError]. */
    fun handleResponse(response: Response<*>) = response.throwIfError()
}
