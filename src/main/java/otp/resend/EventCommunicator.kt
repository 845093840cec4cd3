/*
 * Provides one process-wide SharedFlow of Event objects. Code publishes through postEvent or send,
 * and collectors read eventFlow. Posting never suspends, so it works from plain, non-suspending
 * code.
 */
package otp.resend

import android.util.Log
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventCommunicator {

  /**
   * The flow has no replay, so events posted while nobody collects are lost. With collectors
   * present, up to 16 unread events are buffered and the oldest is dropped beyond that, so tryEmit
   * always succeeds.
   */
  private val events = MutableSharedFlow<Event>(
      extraBufferCapacity = 16,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  val eventFlow: SharedFlow<Event>
    get() = events.asSharedFlow()

  fun postEvent(event: Event) {
    Log.d("EventCommunicator", "Sending global event " + event::class.simpleName)
    events.tryEmit(event)
  }

  fun send(event: Event) = postEvent(event)

  companion object {
    @Volatile
    private var instance: EventCommunicator? = null

    // Lazily creates the shared instance.
    fun getInstance(): EventCommunicator =
      instance ?: synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        instance ?: EventCommunicator().also { instance = it }
      }
  }
}

/** The names the OTP jobs (app.settings) give the communicator and its events. */
typealias OtpEventSink = EventCommunicator
typealias OtpVerificationResultEvent = SendVerifyMobileOtpEvent
typealias OtpVerificationOutcome = au.com.valbetec.arch.auth.VerifyOtpCodeResult
typealias VerifyOtpCodeRequest = RequestVerifyMobileOtp
typealias CanResendOtpEvent = ResendMobileOtpSent
typealias LaunchIntercomArgs = LaunchIntercomMessenger
