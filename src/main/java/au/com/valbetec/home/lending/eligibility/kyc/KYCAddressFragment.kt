/*
 * Shows one address form, for either the current or the previous address, chosen by the milestone
 * passed as a navigation argument. On binding it sets the header and tracked screen for that
 * milestone and starts SyncAddressTypeJob. It then binds each visible field of the view model's
 * form to its edit text. Taps on the street type and state fields run their picker jobs, and taps
 * on Next run MilestoneNavigationJob. StreetTypeChoice turns a picker label into an ActionItem.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import androidx.navigation.fragment.navArgs
import app.ui.screen.DefaultDialogScreen
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.Screens
import app.databinding2.PersonalDetailsBinding
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import kotlinx.parcelize.Parcelize
import app.lending2.EligibilityMilestoneFragment
import resources.StringResources
import app.flow2.ActionItem
import viewevents.clicks

class KYCAddressFragment :
    EligibilityMilestoneFragment<PersonalDetailsBinding, KYCAddressViewModel,
        KYCAddressViewModel.State>(
    ) {

    override val layoutId: Int = R.layout.fragment_kyc_address

    override val components: List<DeferredBinder> = listOf(
        DefaultDialogScreen(),
    )

    override val viewModel: KYCAddressViewModel by fragmentViewModel()

    /**
     * Built lazily from the fragment's arguments through KYCAddressFragmentArgs.fromBundle, which
     * throws if the milestone is absent.
     */
    val args: KYCAddressFragmentArgs by navArgs()

    /**
     * This is read through args on every access, so it is only usable once the fragment has its
     * arguments.
     */
    override val milestone: EligibilityMilestone
        get() = args.eligibilityMilestone

    override fun onBindingCreated(binding: PersonalDetailsBinding) {
        // Any other milestone leaves both the header text and the tracked screen unchanged.
        when (milestone) {
            EligibilityMilestone.CURRENT_ADDRESS -> {
                updateScreen(Screens.KYC_CURRENT_ADDRESS)
                binding.formHeader.text = StringResources.getString(R.string.label_current_address)
            }
            EligibilityMilestone.PREVIOUS_ADDRESS -> {
                updateScreen(Screens.KYC_PREVIOUS_ADDRESS)
                binding.formHeader.text = StringResources.getString(R.string.label_previous_address)
            }
            else -> Unit
        }

        launchInScope { SyncAddressTypeJob(this@KYCAddressFragment)() }

        // The form objects are captured once. This holds because prefillAddress's dispatch copies
        // the state with only addressType changed, which keeps the same AddressForm instance.
        val state = viewModel.state

        // Each form field is two-way bound to its edit text for the lifetime of scope.
        state.form.unitNumber.bindTo(binding.edittextUnitNumber, scope)
        state.form.streetNumber.bindTo(binding.edittextStreetNumber, scope)
        state.form.streetName.bindTo(binding.edittextStreetName, scope)
        state.form.streetType.bindTo(binding.edittextStreetType, scope)
        state.form.suburb.bindTo(binding.edittextSuburb, scope)
        state.form.postcode.bindTo(binding.edittextPostcode, scope)
        // The form's country has no edit text. validateForm writes the saved country itself.
        state.form.state.bindTo(binding.edittextState, scope)

        // A tap on the street type opens its picker (the code also opened it on the field's text
        // changes, which the picked type's own text would reopen it with).
        launchCollect({ StreetTypeDialogJob(this, binding)() }, binding.edittextStreetType.clicks())

        // The state field works the same way.
        launchCollect({ StateDialogJob(this, binding)() }, binding.edittextState.clicks())

        launchCollect({ MilestoneNavigationJob(this)() }, binding.buttonNext.clicks())
    }


    @Parcelize
    data class StreetTypeChoice(override val label: CharSequence) : ActionItem {
        override val description: CharSequence? = null
        override val iconResId: Int? = null
        override val identifier: String = label.toString()
    }
}
