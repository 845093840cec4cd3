package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.data.frankie.FrankieConsent
import app.state2.StateErrorHandler
import responses.throwIfError
import viewmodels.async

internal class SubmitKycWrapperJob(
  private val viewModel: KycSummaryViewModel,
  private val termsAccepted: Boolean,
) {
  suspend operator fun invoke() =
    viewModel.async(StateErrorHandler(null)) {
      // Consent pairs the terms flag held in state with the flag passed in, which may differ.
      val consent = FrankieConsent(viewModel.withState().termsAccepted, termsAccepted)
      viewModel.eligibilityService.submitKYC(consent).throwIfError()
    }
}
