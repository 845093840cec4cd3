/*
 * Routes a bridge call's success, not-implemented and error outcomes by a mode fixed at
 * construction, with each mode reading its two fields as different types. Mode 0 ends a suspended
 * call, mode 1 posts each outcome to a main-looper Handler, and mode 2 stores its own byte array
 * on success or logs errors. Any other mode encodes the outcome as an envelope reply to an
 * incoming call.
 */
package app.settings

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.bridge2.NativeBridge
import bridge.ReplyHandler
import app.bridge2.ResultCallback
import app.dispatch.DispatchTask
import forwarding.CallbackRunnable
import handlers.IncomingCallHandler
import app.logging.LogTrees
import relay.RelayTask
import restoration.RestorationStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Result callback shared by several channels, selected by mode
class RestorationCallback(
    private val mode: Int,
    private val channelName: Any?,
    private val target: Any?
) : ResultCallback {

    /**
     * Coroutine form: the method name is fixed and target is the continuation, resumed once by
     * whichever outcome arrives.
     */
    constructor(continuation: Continuation<Unit>) : this(0, "updateEmailVerificationStatus", continuation)

    /**
     * Wrapping form: each outcome is posted to a Handler on the main looper, so the follow-up work
     * runs on the main thread.
     */
    constructor(wrapped: RestorationCallback) : this(1, Handler(Looper.getMainLooper()), wrapped)

    override fun onSuccess(o: Any?) {
        when (mode) {
            0 -> {
                LogTrees.broadcast.verbose("Successfully updated email verified status")
                val continuation = target as Continuation<Unit>
                continuation.resume(Unit)
            }
            1 -> {
                val handler = channelName as Handler
                handler.post(DispatchTask(8, this, o))
            }
            2 -> {
                (channelName as RestorationStore).pendingData = target as ByteArray?
            }
            else -> {
                // The envelope is encoded with the codec of the channel behind the incoming call
                // handler, so the reply uses that channel's format.
                val channel = (channelName as IncomingCallHandler).channel as NativeBridge
                (target as ReplyHandler).reply(channel.codec.encodeSuccessEnvelope(o))
            }
        }
    }

    override fun onNotImplemented() {
        when (mode) {
            0 -> {
                val methodName = channelName as String?
                val continuation = target as Continuation<Unit>
                continuation.resumeWithException(NotImplementedError("$methodName not implemented"))
            }
            1 -> {
                (channelName as Handler).post(CallbackRunnable(target as ResultCallback, 0))
            }
            2 -> {}
            else -> (target as ReplyHandler).reply(null)
        }
    }

    override fun onError(errorDetails: Any?, errorCode: String, errorMessage: String?) {
        when (mode) {
            0 -> {
                val methodName = channelName as String?
                LogTrees.verbose("$methodName failed with code $errorCode. Message: $errorMessage. $errorDetails")
                val continuation = target as Continuation<Unit>
                // Errors are only logged and the continuation resumes normally, so a failed status
                // update never throws in the caller, unlike a not-implemented reply.
                continuation.resume(Unit)
            }
            1 -> {
                val handler = channelName as Handler
                handler.post(RelayTask(this, errorCode, errorMessage, errorDetails, 4))
            }
            2 -> {
                val str = "Error $errorCode while sending restoration data to framework: $errorMessage"
                Log.e("RestorationChannel", str)
            }
            else -> {
                val channel = (channelName as IncomingCallHandler).channel as NativeBridge
                (target as ReplyHandler).reply(channel.codec.encodeErrorEnvelope(errorDetails, errorCode, errorMessage))
            }
        }
    }
}
