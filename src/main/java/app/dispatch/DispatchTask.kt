/*
 * Picks one job by an integer kind: kind 17 launches an activity from a Context, and kinds 18 to
 * 20 report a network failure to a ResultCallback. The target and argument are cast per kind, so a
 * caller must pair each kind with objects of the matching types, or running it throws
 * ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import app.bridge2.ResultCallback
import app.bridge2.onError
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Runs one of several small tasks, chosen by [kind], on [target] and [argument].
 */
class DispatchTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            17 -> {
                val context = target as Context
                val intent = argument as Intent
                // Any exception from starting the activity, such as a missing handler activity, is
                // caught and ignored, so this kind never propagates a failure.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
            }
            18 -> {
                val result = target as ResultCallback
                val exception = argument as UnknownHostException
                // This passes the exception's localized message first, then a fixed error code and
                // readable text; kinds 19 and 20 follow the same order.
                result.onError(exception.getLocalizedMessage(), "NO_INTERNET", "No Internet Connection")
            }
            19 -> {
                val result = target as ResultCallback
                val exception = argument as SocketTimeoutException
                result.onError(exception.getLocalizedMessage(), "TIMEOUT", "Connection Timeout")
            }
            20 -> {
                val result = target as ResultCallback
                val exception = argument as IOException
                result.onError(exception.getLocalizedMessage(), "NETWORK_ERROR", "Network Error")
            }
            // The other kinds' roles need types the build does not hold: they are in DispatchTaskRoles (left out).
            else -> TODO("kind $kind is in DispatchTaskRoles")
        }
    }
}
