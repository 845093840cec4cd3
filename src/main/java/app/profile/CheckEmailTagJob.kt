package app.profile

import app.analytics.trackEvent
import au.com.valbetec.home.profile.FormCheckEmail

class CheckEmailTagJob(
    private val email: FormCheckEmail
) {
    suspend operator fun invoke() {
        with(email.viewModel.value.kycRepository.value) {
            // The event is tracked only after logout returns. If logout throws, it is skipped.
            logout()
            trackEvent("check_email_to_verify")
        }
    }
}
