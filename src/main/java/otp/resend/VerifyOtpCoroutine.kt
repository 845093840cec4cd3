/*
 * Runs readOtp on the main dispatcher, so the "otp" form value is posted as
 * RequestVerifyMobileOtp.
 */
package otp.resend

import app.bridge2.FormState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun verifyOtp(repository: FormState) =
  withContext(Dispatchers.Main) {
    readOtp(repository)
  }
