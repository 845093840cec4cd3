package otp.resend

import app.bridge2.data
import app.bridge2.FormState

internal suspend fun readOtp(repository: FormState) {
  // A missing "otp" key or a null value makes requireNotNull throw IllegalArgumentException. Data
  // that is not a HashMap throws ClassCastException.
  val otp = (repository.data as HashMap<*, *>)["otp"]?.toString()
  EventCommunicator.getInstance().postEvent(RequestVerifyMobileOtp(requireNotNull(otp)))
}
