/*
 * Runs one of two push payload jobs on whichever thread executes it. One hands the raw bundle to
 * the push handler for the SDK instance. The other parses the bundle and acts on its notification
 * id. The two public constructors differ only in argument order, and that order picks the job.
 * Parse and handling errors are logged rather than thrown.
 */
package push

import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.s_2
import handler.PushHandlerProvider
import messages.LogMessages
import model.SdkInstance
import parser.PayloadParser

internal class PushPayloadTask private constructor(
    // 0: hand the payload to the push handler, 1: check the notification id of the payload
    private val type: Int,
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val payload: Bundle
) : Runnable {

    /**
     * Putting the Context first selects type 1, which parses the payload and checks its
     * notification id.
     */
    constructor(context: Context, sdkInstance: SdkInstance, payload: Bundle) : this(
        1,
        context,
        sdkInstance,
        payload
    )

    /**
     * Putting the SdkInstance first selects type 0, which delegates the payload to the push
     * handler.
     */
    constructor(sdkInstance: SdkInstance, context: Context, payload: Bundle) : this(
        0,
        context,
        sdkInstance,
        payload
    )

    override fun run() {
        when (type) {
            0 -> {
                PushHandlerProvider.ensureInitialized()
                PushHandlerProvider.handlerFor(sdkInstance).handlePayload(context, payload)
            }
            else -> handleMoEngagePayload()
        }
    }

    private fun handleMoEngagePayload() {
        val payload = try {
            // If parsing fails, the task logs the error and stops, so the later steps never run.
            PayloadParser(sdkInstance, 3).parse(this.payload)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, LogMessages.payloadFailure)
            return
        }
        val notificationId = payload.notificationId

        try {
            // The task ends quietly when the id is blank or the payload options mark it as
            // ignored.
            if (notificationId.isBlank() || payload.options.isIgnored) {
                return
            }

            val notificationHandler = s_2(context, sdkInstance)

            if (notificationHandler.i(notificationId)) {
                notificationHandler.h(notificationId)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, LogMessages.payloadFailure)
        }
    }
}
