package au.com.valbetec.home.lending.eligibility.kyc.medicare

import app.licence.DeferredAction
import android.os.Bundle
import android.widget.ArrayAdapter
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.DocumentFieldsFactory
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import app.kyc.state.MedicareDetailsViewModel
import app.kyc.state.MedicareItemClickListener
import app.kyc.state.MedicareNextAction
import app.kyc.state.MedicareStateReducer
import app.kyc.state.ObserveFieldsAction
import app.databinding2.FormBaseBinding2
import extensions.bindingScope
import flows.mergeFlows
import io.flutter.plugin.platform.m_2
import app.lending2.EligibilityMilestoneFragment
import app.lending2.EligibilityViewModel
import app.lending2.ViewModelDelegateFactory
import app.lending2.ViewModelDelegateFactory2
import loading.progressBarIdFirst
import org.koin.android.ext.android.inject
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import app.auth.session.UserPreferences
import resources.StringResources
import views.observeFields
import views.singleClick

class MedicareDetailsFragment :
    EligibilityMilestoneFragment<FormBaseBinding2, MedicareDetailsViewModel, au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsViewModel.State>() {

    override val items: List<DeferredBinder> = listOf(
        ViewLoadingConfig(progressBarIdFirst), DefaultDialogScreen()
    )

    override fun onBindingCreated(binding: FormBaseBinding2) {
        // The three Medicare fields in the view-model state are bound to their edit texts before
        // the reducer is dispatched.
        with(viewModel.state) {
            medicareCardNumber.bind(
                binding.edittextCardNumber, bindingScope()
            )
            medicareCardPosition.bind(
                binding.edittextPosition, bindingScope()
            )
            medicareCardDate.bind(
                binding.edittextValidTo, bindingScope()
            )
        }
        viewModel.dispatch(MedicareStateReducer(viewModel, 1))

        with(binding.edittextCardNumber) {
            setOnFocusChangeListener(m_2(2, binding.scrollView, this))
        }
        with(binding.edittextPosition) {
            setOnFocusChangeListener(m_2(2, binding.scrollView, this))
        }
        // onCreate runs before this in the fragment lifecycle and fills a blank colour with green.
        // orEmpty only guards against a null value.
        val selectedStr = colourPrefs.colour.orEmpty()
        binding.autoCompleteField.setText(selectedStr)
        // The choices come from card_color_array, with one row_spinner row each. A picked item is
        // handled by MedicareItemClickListener.
        val items = ArrayAdapter.createFromResource(
            requireContext(), R.array.card_color_array, R.layout.row_spinner
        )
        binding.autoCompleteField.setAdapter(items)
        binding.autoCompleteField.setOnItemClickListener(
            MedicareItemClickListener(
                binding, this
            )
        )

        // Shows the card image for the stored colour as soon as the form opens.
        showCardImage(colourPrefs.colour.orEmpty(), binding)
        // A single tap on the valid-to field and changes to it both go to the same date action.
        val dateAction = DeferredAction(1, this, binding)
        collectEvents(
            ObserveFieldsAction(dateAction, null),
            mergeFlows(
                binding.edittextValidTo.singleClick(),
                DocumentFieldsFactory(binding.edittextValidTo.observeFields(), 5)
            )
        )
        // The Next button uses single clicks, so a rapid double tap does not run
        // MedicareNextAction twice.
        collectEvents(
            MedicareNextAction(this, binding, null),
            binding.buttonNext.singleClick()
        )
    }

    /**
     * The colour is compared with the localised green, yellow and blue strings. Any other value,
     * including an empty one, leaves the current image unchanged.
     */
    fun showCardImage(selectedColour: String, binding: FormBaseBinding2) {

        when (selectedColour) {
            resources.getString(R.string.green) -> {
                binding.imageView.setImageResource(R.drawable.image_medicare_green)
            }

            resources.getString(R.string.yellow)  -> {
                binding.imageView.setImageResource(R.drawable.image_medicare_yellow)
            }

            resources.getString(R.string.blue) -> {
                binding.imageView.setImageResource(R.drawable.image_medicare_blue)
            }
        }
    }

    private val colourPrefs: UserPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or blank colour defaults to green. The value stored is the resolved text of
        // R.string.green, the same resource that showCardImage matches.
        if (colourPrefs.colour.isNullOrBlank()) {
            colourPrefs.colour = StringResources.resolve(R.string.green).toString()
        }
    }

    override val viewModel: MedicareDetailsViewModel by MedicareDetailsViewModel::class.let { viewModelClass ->
        ViewModelDelegateFactory2(
            viewModelClass,
            false,
            ViewModelDelegateFactory(viewModelClass, this, viewModelClass, 16),
            viewModelClass,
            16
        )
    }
    private val eligibilityViewModel: EligibilityViewModel by EligibilityViewModel::class.let { viewModelClass ->
        ViewModelDelegateFactory2(
            viewModelClass,
            true,
            ViewModelDelegateFactory(this, viewModelClass, viewModelClass, 17),
            viewModelClass,
            17
        )
    }
    override val layoutId = R.layout.fragment_medicare_details
    override val screen: Screens = Screens.KYC_MEDICARE_CARD_DETAILS
    override val milestone = EligibilityMilestone.MEDICARE_DETAILS
}
