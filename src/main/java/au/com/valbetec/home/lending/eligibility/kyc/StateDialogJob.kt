package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.eligibility.AustralianState
import builders.DialogBuilders
import app.databinding2.PersonalDetailsBinding
import dialogs.showMultipleChoice

class StateDialogJob(
  private val fragment: KYCAddressFragment,
  private val binding: PersonalDetailsBinding,
) {
  suspend operator fun invoke() {
    val multipleChoice = Dialog.MultipleChoice.withBuilder(DialogBuilders.stateChoice).build()
    val flow = showMultipleChoice(multipleChoice, fragment.childFragmentManager)
    // Every emitted choice is cast to AustralianState and throws otherwise. With no address type
    // set, nothing is stored, but the field still shows the pick.
    fragment.collectFlowWithHandler(
      handler = { choice ->
        choice as AustralianState
        val viewModel = fragment.viewModel
        val value = choice.label.toString()
        val id = choice.identifier
        // The picked state goes to the address that is currently being edited
        when ((viewModel.withState() as KYCAddressViewModel.State).addressType) {
          // The label is stored as the state and the identifier as the state code.
          AddressType.CURRENT -> {
            viewModel.addressDetails().updateCurrentState(value)
            viewModel.addressDetails().updateCurrentStateCode(id)
          }
          AddressType.PREVIOUS -> {
            viewModel.addressDetails().updatePreviousState(value)
            viewModel.addressDetails().updatePreviousStateCode(id)
          }
          else -> {}
        }
        binding.textViewState.text = choice.identifier
      },
      flow = flow
    )
  }
}
