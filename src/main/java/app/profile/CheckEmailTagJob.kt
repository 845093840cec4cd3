/*
 * Logs out through the form view model's kycRepository value, then records the
 * check_email_to_verify tracking event.
 */
package app.profile

import app.tracking.track
import au.com.valbetec.home.profile.FormCheckEmail

class CheckEmailTagJob(
    private val email: FormCheckEmail
) {
    suspend operator fun invoke() {
        with(email.viewModel.kycRepository.value) {
            logout()
            track("check_email_to_verify")
        }
    }
}
