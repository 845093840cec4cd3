package au.com.valbetec.home.lending.eligibility.kyc.passport

import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import app.lending2.EligibilityViewModel
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens

import app.flow3.DeferredBinder

import databinding.FragmentPassportDetailsBinding

import dialogs.showMultipleChoice

import app.lending2.EligibilityMilestoneFragment

import flowbinding.clicks
import flowbinding.textChanges

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

import org.koin.android.ext.android.get

import app.auth.session.UserPreferences

import scopes.viewScope

import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig

import app.flow2.ActionItem

import strings.resolveString

import style.LoadingStyle

import util.hideKeyboard

import validation.allValid

/**
 * Collects passport country and number for the passport milestone, submits them, and moves on only
 * after a successful submit.
 */
internal class PassportDetailsFragment : EligibilityMilestoneFragment<FragmentPassportDetailsBinding, PassportDetailsViewModel, PassportDetailsViewModel.State>() {

    override val milestone: EligibilityMilestone = EligibilityMilestone.PASSPORT_DETAILS
    override val screen: Screens = Screens.KYC_PASSPORT_DETAILS
    override val formItems: List<DeferredBinder> = listOf(
            ViewLoadingConfig(LoadingStyle.DEFAULT),
            DefaultDialogScreen()
    )
    override val viewModel: PassportDetailsViewModel by viewModel()
    override val layoutId: Int = R.layout.fragment_passport_details

    private val eligibilityViewModel: EligibilityViewModel by sharedViewModel()
    private val userDataLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserPreferences>() }
    /**
     * Country list is parsed from the countries JSON once, on first opening of the picker, then
     * reused for this fragment.
     */
    private val countryChoices by lazy(CountryChoicesLoader())


    override fun onBindingCreated(binding: FragmentPassportDetailsBinding) {

        val countryInput = viewModel.state.country
        countryInput.bind(binding.edittextCountry, viewScope)

        val passportNumberInput = viewModel.state.passportNumber
        passportNumberInput.bind(binding.edittextPassportNumber, viewScope)

        // With no stored country, default to Australia: the field shows the name while preferences
        // hold the code, since submit reads the country from preferences.
        if (userDataLazy.value.countryCode.isNullOrEmpty()) {
            binding.edittextCountry.setText(resolveString(R.string.australia_country_name))
            userDataLazy.value.countryCode = resources.getString(R.string.australia_country_code)
        } else {
            val countryCodeLocal = userDataLazy.value.countryCode
            // An unknown stored code maps to "", leaving the field blank.
            val countryFullName = viewModel.countryName(countryCodeLocal)
            binding.edittextCountry.setText(countryFullName)
        }

        // Tapping the country field or changing its text opens the country picker
        merge(binding.edittextCountry.clicks(),
                binding.edittextCountry.textChanges().map { }).collectIn {
            showMultipleChoice(Dialog.MultipleChoice.builder {
                choices(countryChoices)
            }.build(), childFragmentManager).onEach {
                binding.edittextCountry.setText(viewModel.countryName(it.identifier))
                // Preferences keep the picked code; the field only shows its display name.
                userDataLazy.value.countryCode = it.identifier
            }.launchIn(viewScope)
        }

        binding.buttonNext.clicks().collectIn {

            track(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))

            hideKeyboard()
            val state = viewModel.state
            // Both fields must pass validation or no request is sent.
            if (listOf(state.country, state.passportNumber).allValid()) {
                // Navigation happens only when submit reports success; on failure the user stays
                // on this screen.
                if (viewModel.submit(eligibilityViewModel.state.isResubmission)) {
                    eligibilityViewModel.navigateToMilestone(EligibilityMilestone.PASSPORT_DETAILS)
                }
            }
        }
    }

    /**
     * identifier carries the country code and label the display name shown in the picker.
     */
    @Parcelize
    internal data class CountryChoice(override val identifier: String,
                                      override val label: CharSequence) : ActionItem {

        /**
         * Countries are listed without a description or icon.
         */
        override val description: CharSequence? = null
        override val iconResId: Int? = null
    }

}
