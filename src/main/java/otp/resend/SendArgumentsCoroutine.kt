/*
 * Logs the form data and publishes the same map, wrapped in a SendEvent, through the shared
 * EventCommunicator. It then reports true to the callback.
 */
package otp.resend

import app.bridge2.data
import app.bridge2.onResult
import android.util.Log
import app.bridge2.FormState
import app.bridge2.ResultCallback

internal suspend fun sendArguments(repository: FormState, callback: ResultCallback) {
  Log.d("plugin", (repository.data as HashMap<Any, Any>).toString())
  EventCommunicator.getInstance().postEvent(SendEvent(repository.data as HashMap<Any, Any>))
  // The true result only means the event was posted; it does not mean a collector handled it.
  callback.onResult(true)
}
