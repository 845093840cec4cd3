/*
 * Implements o_2 by resuming one continuation: mode 0 resumes it with a list that Gson parses from
 * JSON, and any other mode resumes it with a Boolean, while c and d resume it with an exception.
 */
package app.settings

import au.com.valbetec.utils.LoanApplicationsTypeToken
import com.google.gson.Gson
import java.io.StringReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.bridge2.o_2

/**
 * A continuation from suspendCoroutine accepts only one resume, so a second call into b, c or d
 * throws IllegalStateException.
 */
@Suppress("UNCHECKED_CAST")
class BridgeResultCallback<T>(
    private val operationType: Int,
    val continuation: Continuation<T>
) : o_2 {

    override fun b(result: Any?) {
        when (operationType) {
            0 -> {
                // A null result becomes an empty JSON array, so Gson still gets valid input.
                val json = result?.toString() ?: "[]"
                val applications: List<*>? = Gson().fromJson(StringReader(json), LoanApplicationsTypeToken().type)
                continuation.resume(applications as T)
            }

            else -> {
                // Only a case-insensitive "true" yields true; "1" or a null result gives false.
                val eligible = (result?.toString()?.toBoolean() ?: false)
                continuation.resume(eligible as T)
            }
        }
    }

    override fun c() {
        when (operationType) {
            0 -> continuation.resumeWithException(NotImplementedError())
            else -> continuation.resumeWithException(NotImplementedError())
        }
    }

    override fun d(error: Any?, errorCode: String, errorMessage: String?) {
        when (operationType) {
            0 -> {
                val action = StringBuilder()
                // With errorCode "E1" and a null message and error, this reads "Code E1. null.
                // null".
                action.append("Code $errorCode. $errorMessage. $error")
                continuation.resumeWithException(Exception(action.toString()))
            }

            else -> {
                val message = StringBuilder()
                message.append("Code $errorCode. $errorMessage. $error")
                continuation.resumeWithException(Exception(message.toString()))
            }
        }
    }
}
