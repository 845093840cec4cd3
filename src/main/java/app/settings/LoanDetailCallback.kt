/*
 * Adapts a bridge method's three outcomes to either a suspended coroutine or plain handler
 * functions, fixed once by mode. In mode 0 the fields hold the continuation, the method name and
 * the FlutterUtilsImpl whose pendingActions is the Timestamp adapter; in other modes they hold the
 * success, error and not-implemented handlers in that order.
 */
package app.settings

import au.com.melnorel.flutterutils.LoanApplicationDetail
import app.bridge2.ResultCallback
import com.google.gson.GsonBuilder
import datetime.Timestamp
import slots.ContentSlot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Bridge result callback: mode 0 resumes a coroutine, other modes forward to the given handlers
class LoanDetailCallback(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val mode: Int
) : ResultCallback {

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        when (mode) {
            0 -> {
                val continuation = first as Continuation<Any?>
                // The error becomes an exception thrown in the caller, e.g. code "404" with a null
                // message and null details gives "Code 404. . null".
                continuation.resumeWithException(Exception("Code $errorCode. ${errorMessage ?: ""}. $errorDetails"))
            }
            else -> {
                (second as ContentSlot).invoke(errorCode, errorMessage, errorDetails)
            }
        }
    }

    override fun notImplemented() {
        when (mode) {
            0 -> {
                val continuation = first as Continuation<Any?>
                val methodName = second as String?
                continuation.resumeWithException(NotImplementedError("$methodName not implemented."))
            }
            else -> {
                (third as () -> Unit).invoke()
            }
        }
    }

    override fun success(result: Any?) {
        when (mode) {
            0 -> {
                val gson = GsonBuilder()
                    .registerTypeAdapter(Timestamp::class.java, (third as FlutterUtilsImpl).pendingActions)
                    .create()
                val continuation = first as Continuation<Any?>
                // The reply is parsed from its string form as JSON; a null reply resumes the
                // coroutine with null instead of failing.
                val detail = result?.toString()?.let { gson.fromJson(it, LoanApplicationDetail::class.java) }
                continuation.resume(detail)
            }
            else -> {
                (first as (Any?) -> Unit).invoke(result)
            }
        }
    }
}
