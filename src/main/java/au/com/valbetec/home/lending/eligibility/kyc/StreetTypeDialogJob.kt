package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.kyc.KYCAddressFragment.StreetTypeChoice
import app.callback.ConfigStore
import app.flow2.MultipleChoiceBuilder
import app.text.AddressStreetTypesKey
import app.databinding2.PersonalDetailsBinding
import dialogs.showMultipleChoice
import org.koin.android.ext.android.get

internal class StreetTypeDialogJob(
  private val fragment: KYCAddressFragment,
  private val binding: PersonalDetailsBinding,
) {
  /**
   * Split keeps blanks, so a trailing comma gives an empty choice and spaces after commas stay in
   * the labels.
   */
  suspend operator fun invoke() {
    // The street types are stored in the configuration as one comma separated value
    val streetTypeList = fragment.get<ConfigStore>()
        .fetchConfiguration(String::class, AddressStreetTypesKey.INSTANCE)
        .split(",")
        .map(::StreetTypeChoice)

    val multipleChoice = MultipleChoiceBuilder().apply {
      titleResId = R.layout.layout_multiple_choice_item_no_border
      title = fragment.getString(R.string.hint_search_street_type)
      allowCancel = false
      addChoices(streetTypeList)
    }.build()

    val flow = showMultipleChoice(multipleChoice, fragment.childFragmentManager)

    // LabelBinder receives every pick for this binding.
    fragment.collectFlowWithHandler(LabelBinder(binding, null), flow)
  }
}
