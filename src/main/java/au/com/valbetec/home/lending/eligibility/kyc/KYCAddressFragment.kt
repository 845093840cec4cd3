package au.com.valbetec.home.lending.eligibility.kyc

import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.Screens
import app.databinding2.PersonalDetailsBinding
import extensions.scope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.parcelize.Parcelize
import app.lending2.EligibilityMilestoneFragment
import app.lending2.EligibilityViewModel
import resources.StringResources
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import app.flow2.ActionItem
import views.clickFlow
import views.textFlow

class KYCAddressFragment :
    EligibilityMilestoneFragment<PersonalDetailsBinding, KYCAddressViewModel,
        KYCAddressViewModel.State>(
    ) {

    override val layoutId: Int = R.layout.fragment_kyc_address


    private val decorators = listOf(
        DefaultDialogScreen(),
        ViewLoadingConfig({ state: KYCAddressViewModel.State -> state.loading })
    )

    override val components: List<*>
        get() = decorators

    override val viewModel: KYCAddressViewModel by viewModelByFactory()

    private val eligibilityViewModel: EligibilityViewModel by parentViewModelByFactory()

    private val args: KYCAddressFragmentArgs by navArgs()

    /**
     * Read from the navigation arguments; fromBundle throws if the milestone is missing or null.
     */
    override val milestone: EligibilityMilestone
        get() = args.eligibilityMilestone

    override fun onBindingCreated(binding: PersonalDetailsBinding) {
        // Only the two address milestones set a screen name and header; any other milestone leaves
        // both unchanged.
        when (milestone) {
            EligibilityMilestone.CURRENT_ADDRESS -> {
                setCurrentScreen(Screens.KYC_CURRENT_ADDRESS)
                binding.formHeader.text = StringResources.getString(R.string.label_current_address)
            }
            EligibilityMilestone.PREVIOUS_ADDRESS -> {
                setCurrentScreen(Screens.KYC_PREVIOUS_ADDRESS)
                binding.formHeader.text = StringResources.getString(R.string.label_previous_address)
            }
            else -> Unit
        }

        // This job runs once when the binding is created, before the form fields are bound.
        launchInScope(SyncAddressTypeJob(this, null))

        val state = viewModel.state

        // Each form field is two-way bound to its edit text for the lifetime of scope().
        state.form.unitNumber.bind(binding.edittextUnitNumber, scope())
        state.form.streetNumber.bind(binding.edittextStreetNumber, scope())
        state.form.streetName.bind(binding.edittextStreetName, scope())
        state.form.streetType.bind(binding.edittextStreetType, scope())
        state.form.suburb.bind(binding.edittextSuburb, scope())
        state.form.postcode.bind(binding.edittextPostcode, scope())
        state.form.state.bind(binding.edittextState, scope())

        // Text changes are mapped to true and merged with clicks, so either one triggers
        // StreetTypeDialogJob.
        launchCollect(
            StreetTypeDialogJob(this, binding, null),
            merge(
                binding.edittextStreetType.clickFlow(),
                binding.edittextStreetType.textFlow()
                    .map { true },
            )
        )

        // The state field works the same way: a click or any text change triggers StateDialogJob.
        launchCollect(
            StateDialogJob(this, binding, null),
            merge(
                binding.edittextState.clickFlow(),
                binding.edittextState.textFlow()
                    .map { true },
            )
        )

        // MilestoneNavigationJob runs on every Next tap.
        launchCollect(MilestoneNavigationJob(this, null), binding.buttonNext.clickFlow())
    }


    /**
     * The identifier is the label text, so two choices with the same label get the same
     * identifier. These choices have no description or icon.
     */
    @Parcelize
    data class StreetTypeChoice(override val label: CharSequence) : ActionItem {
        override val description: CharSequence? = null
        override val iconResId: Int? = null
        override val identifier: String = label.toString()
    }
}
