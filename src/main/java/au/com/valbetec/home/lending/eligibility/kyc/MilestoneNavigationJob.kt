package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import builders.DialogBuilders
import dialogs.showCustom
import flows.buildFlow
import flows.logWhenReady
import scopes.scopeOf

internal class MilestoneNavigationJob(private val fragment: KYCAddressFragment) {
  suspend operator fun invoke() {
    val viewModel = fragment.viewModel
    // An invalid form stops here, before anything is submitted.
    if (!viewModel.validateForm()) {
      return
    }
    val eligibilityViewModel = fragment.eligibilityViewModelDelegate.value
    // This suspends until the submit finishes; a false result leaves the user on this screen.
    val isSubmitSuccessful = viewModel.launchAsync(viewModel.dispatcher, SubmitAddressFlowAction(viewModel, eligibilityViewModel.withState().isProductReady)).await()
    if (isSubmitSuccessful) {
      // Only the current-address milestone shows the prompt sheet. The previous address navigates
      // straight on, and any other milestone does nothing.
      val flow = when (fragment.args.milestone) {
        EligibilityMilestone.CURRENT_ADDRESS -> {
          val sheet = Dialog.Custom.withBuilder(DialogBuilders.currentAddressPrompt).build()
          buildFlow(AddressDialogActionHandler(fragment), showCustom(sheet, fragment.childFragmentManager, null))
        }
        EligibilityMilestone.PREVIOUS_ADDRESS -> {
          eligibilityViewModel.navigateToMilestone(fragment.args.milestone)
          return
        }
        else -> return
      }
      flow.logWhenReady(fragment.scopeOf())
    }
  }
}
