/*
 * Each report call posts a SendFlavorDataEvent carrying the fixed stage "release" to the injected
 * event communicator.
 */
package app.settings

import otp.resend.EventCommunicator
import otp.resend.RefreshEvent
import otp.resend.SendFlavorDataEvent

class ReleaseStageReporter(
    private val sink: EventCommunicator,
) {
    suspend fun report(current: RefreshEvent) {
        val stage = "release".lowercase()
        sink.postEvent(SendFlavorDataEvent(stage))
    }
}
