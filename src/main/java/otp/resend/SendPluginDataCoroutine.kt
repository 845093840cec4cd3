/*
 * Posts the form data as LaunchIntercomArgs and then reports true to the callback.
 */
package otp.resend

import app.bridge2.data
import app.bridge2.onResult
import app.bridge2.FormState
import app.bridge2.ResultCallback

internal suspend fun sendPluginData(repository: FormState, callback: ResultCallback) {
  // Because of erasure, the cast checks only that the value is a HashMap. Its keys are not checked
  // against String here.
  EventCommunicator.getInstance().postEvent(LaunchIntercomArgs(repository.data as HashMap<String, Any>))
  callback.onResult(true)
}
