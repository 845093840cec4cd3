/*
 * Shows the passport step of the eligibility flow, with a country field and a passport number
 * field bound to PassportDetailsViewModel's form state and a Next button. The chosen country's
 * code is kept in UserPreferences rather than in the form, and the field shows only its display
 * name. The view model reads that stored code when it submits. Next validates both fields,
 * submits, and moves the shared eligibility flow on only when the submission succeeds.
 */
package au.com.valbetec.home.lending.eligibility.kyc.passport

import au.com.valbetec.R
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import loading.LoadingStyles as LoadingStyle
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens

import app.flow3.DeferredBinder
import app.databinding2.TwoFieldFormBinding
import dialogs.showMultipleChoice
import app.lending2.EligibilityMilestoneFragment
import viewevents.clicks
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.get
import app.auth.session.UserPreferences
import app.core.ViewUtils
import app.flow2.ActionItem
import app.flow2.MultipleChoiceBuilder
import app.flow2.fragmentViewModel
import app.flow.input.allValid
import strings.resolveString

internal class PassportDetailsFragment : EligibilityMilestoneFragment<TwoFieldFormBinding, PassportDetailsViewModel, PassportDetailsViewModel.State>() {

    override val milestone: EligibilityMilestone = EligibilityMilestone.PASSPORT_DETAILS
    override val screen: Screens = Screens.KYC_PASSPORT_DETAILS
    override val components: List<DeferredBinder> = listOf(
            ViewLoadingConfig(LoadingStyle.DEFAULT),
            DefaultDialogScreen()
    )
    override val viewModel: PassportDetailsViewModel by fragmentViewModel()
    override val layoutId: Int = R.layout.fragment_passport_details

    /**
     * Resolved from Koin on first use and then reused; the fragment both reads and writes
     * countryCode through it.
     */
    private val userDataLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserPreferences>() }
    /**
     * Parsed once per fragment instance, on the first tap of the country field, because the loader
     * itself is passed as the lazy initializer.
     */
    private val countryChoices by lazy(CountryChoicesLoader())


    override fun onBindingCreated(binding: TwoFieldFormBinding) {

        val countryInput = viewModel.state.country
        countryInput.bindTo(binding.firstEditText, scope)

        val passportNumberInput = viewModel.state.passportNumber
        passportNumberInput.bindTo(binding.secondEditText, scope)

        // With no stored code, the field shows Australia and that code is saved, so the submission
        // has a country code even if the picker is never opened.
        if (userDataLazy.value.countryCode.isNullOrEmpty()) {
            binding.firstEditText.setText(resolveString(R.string.australia_country_name))
            userDataLazy.value.countryCode = resources.getString(R.string.australia_country_code)
        } else {
            val countryCodeLocal = userDataLazy.value.countryCode
            // countryName returns an empty string for a code not found in the JSON, which leaves
            // the field blank.
            val countryFullName = viewModel.countryName(countryCodeLocal)
            binding.firstEditText.setText(countryFullName)
        }

        // Tapping the country field opens the country picker (a change of its text did too, which
        // the picked country's own text would reopen it with: the picker opens on the tap alone)
        launchCollect({
            showMultipleChoice(MultipleChoiceBuilder().apply {
                titleResId = R.layout.layout_multiple_choice_item
                addChoices(countryChoices)
            }.build(), childFragmentManager).onEach {
                // Each pick writes both the shown name and the stored code, so the two stay in
                // step.
                binding.firstEditText.setText(viewModel.countryName(it.identifier))
                userDataLazy.value.countryCode = it.identifier
            }.launchIn(scope)
        }, binding.firstEditText.clicks())

        launchCollect({

            trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))

            ViewUtils.hideKeyboard(binding.root)
            val state = viewModel.state
            // Submission happens only when both fields pass validation, and navigation happens
            // only when submit, which suspends until the request finishes, returns true.
            if (listOf(state.country, state.passportNumber).allValid()) {
                if (viewModel.submit(eligibilityViewModel2.state.isResubmission)) {
                    eligibilityViewModel2.navigateToMilestone(EligibilityMilestone.PASSPORT_DETAILS)
                }
            }
        }, binding.button.clicks())
    }

    /**
     * Parcelize generates the Parcelable code; each row carries a country code as identifier and
     * its name as label, with no description or icon.
     */
    @Parcelize
    internal data class CountryChoice(override val identifier: String,
                                      override val label: CharSequence) : ActionItem {

        override val description: CharSequence? = null
        override val iconResId: Int? = null
    }

}
