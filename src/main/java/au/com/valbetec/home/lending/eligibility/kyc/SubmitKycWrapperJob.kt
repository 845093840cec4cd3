package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.data.frankie.FrankieConsent
import errors.catching
import network.responses.throwIfError

internal class SubmitKycWrapperJob(
  private val viewModel: KycEligibilityViewModel,
  private val isRedoKyc: Boolean,
) {
  suspend operator fun invoke() =
    viewModel.runAsync {
      viewModel.catching {
        // Consent pairs the terms flag held in state with the redo flag passed in.
        val consent = FrankieConsent(viewModel.state.termsAccepted, isRedoKyc)
        viewModel.eligibilityService.submitKYC(consent).throwIfError()
      }
    }.await()
}
