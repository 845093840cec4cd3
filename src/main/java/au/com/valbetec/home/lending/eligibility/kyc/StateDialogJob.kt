package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.AustralianState
import app.databinding2.PersonalDetailsBinding
import app.flow2.MultipleChoiceBuilder
import dialogs.showMultipleChoice

class StateDialogJob(
  private val fragment: KYCAddressFragment,
  private val binding: PersonalDetailsBinding,
) {
  suspend operator fun invoke() {
    // Every AustralianState is offered, in declaration order, and the picker can be cancelled
    // (ScreenConfigLambda's stateChoice).
    val multipleChoice = MultipleChoiceBuilder().apply {
      titleResId = R.layout.layout_multiple_choice_item
      title = fragment.getString(R.string.hint_state)
      allowCancel = true
      addChoices(AustralianState.values().toList())
    }.build()
    val flow = showMultipleChoice(multipleChoice, fragment.childFragmentManager)
    // The field takes the picked state's code, which the address is sent with.
    fragment.collectFlowWithHandler(
      { choice -> binding.edittextState.setText(choice.identifier) },
      flow
    )
  }
}
