package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import app.dialog2.showCustom
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.flow.onEach

internal class MilestoneNavigationJob(private val fragment: KYCAddressFragment) {
  suspend operator fun invoke() {
    val viewModel = fragment.viewModel
    // An invalid form stops here, before anything is submitted.
    if (!viewModel.validateForm()) {
      return
    }
    val eligibilityViewModel = fragment.eligibilityViewModel2
    // This suspends until the submit finishes; a false result leaves the user on this screen.
    val isSubmitSuccessful = viewModel.runAsync { SubmitAddressFlowAction(viewModel, eligibilityViewModel.state.isResubmission)() }.await()
    if (isSubmitSuccessful == true) {
      // Only the current-address milestone asks how long the user has lived there. The previous
      // address navigates straight on, and any other milestone does nothing.
      when (fragment.args.eligibilityMilestone) {
        EligibilityMilestone.CURRENT_ADDRESS -> {
          // The "how long" sheet (ScreenConfigLambda's livingDurationDialog, kind 10).
          val sheet = Dialog.Custom.builder {
            it.layoutId = R.layout.fragment_how_long_been_living
            it.terminalViewIds = listOf(R.id.button_primary, R.id.button_secondary, R.id.button_tertiary)
          }.build()
          // AddressDialogActionHandler: more than six months goes on past the previous address,
          // less than six months asks for it.
          @Suppress("UNCHECKED_CAST")
          val answer = AddressDialogActionHandler(fragment, null) as suspend (Dialog.Custom.Action) -> Unit
          fragment.collectFlow(showCustom(sheet, fragment.childFragmentManager, null).onEach(answer))
        }
        EligibilityMilestone.PREVIOUS_ADDRESS -> {
          eligibilityViewModel.navigateToMilestone(fragment.args.eligibilityMilestone)
        }
        else -> return
      }
    }
  }
}
