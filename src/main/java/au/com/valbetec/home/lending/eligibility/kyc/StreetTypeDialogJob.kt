package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import au.com.valbetec.home.lending.eligibility.kyc.KYCAddressFragment.StreetTypeChoice
import app.auth.session.AppConfigurationRepositoryImpl
import app.text.AddressStreetTypesKey
import app.databinding2.PersonalDetailsBinding
import di.Injector
import dialogs.showMultipleChoice
import strings.resources

internal class StreetTypeDialogJob(
  private val fragment: KYCAddressFragment,
  private val binding: PersonalDetailsBinding,
) {
  /**
   * The casts throw if another repository implementation is injected or the key holds no string.
   * Split keeps blanks, so a trailing comma gives an empty choice and spaces after commas stay in
   * the labels.
   */
  suspend operator fun invoke() {
    // The street types are stored in the configuration as one comma separated value
    val streetTypeList = ((Injector.component.configurationRepository as AppConfigurationRepositoryImpl)
        .get(String::class, AddressStreetTypesKey) as String)
        .split(",")
        .map(::StreetTypeChoice)

    val multipleChoice = Dialog.MultipleChoice.withBuilder {
      containerType(FragmentContainerType.BOTTOM_SHEET)
      itemLayoutResId = R.layout.layout_multiple_choice_item_no_border
      searchHint = R.string.hint_search_street_type.resources()
      allowCancel = false
      addChoices(streetTypeList)
    }.build()

    val flow = showMultipleChoice(multipleChoice, fragment.childFragmentManager)

    // LabelBinder receives every pick for this binding.
    fragment.collectFlowWithHandler(LabelBinder(binding), flow)
  }
}
