/*
 * Collects Medicare card details (card number, position and valid-to date) plus the card colour.
 * onCreate seeds a default colour. onBindingCreated then binds the three inputs to the view
 * model's state, fills the colour drop-down from card_color_array and shows the matching card
 * image. Taps on the valid-to field open a date picker, and taps on the action button run
 * MedicareNextAction.
 */
package au.com.valbetec.home.lending.eligibility.kyc.medicare

import android.app.DatePickerDialog
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import loading.progressBarIdFirst
import android.os.Bundle
import android.widget.ArrayAdapter
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import app.kyc.state.MedicareDateSetListener
import app.kyc.state.MedicareItemClickListener
import app.kyc.state.MedicareNextAction
import app.kyc.state.MedicareStateReducer
import app.databinding2.FormBaseBinding2
import app.flow2.fragmentViewModel
import app.lending2.EligibilityMilestoneFragment
import org.koin.android.ext.android.inject
import app.auth.session.UserPreferences
import resources.StringResources
import viewevents.clicks
import java.util.Calendar

class MedicareDetailsFragment :
    EligibilityMilestoneFragment<FormBaseBinding2, MedicareDetailsViewModel, MedicareDetailsViewModel.State>() {

    override val components: List<DeferredBinder> = listOf(
        ViewLoadingConfig(progressBarIdFirst), DefaultDialogScreen()
    )

    override fun onBindingCreated(binding: FormBaseBinding2) {
        with(viewModel.state) {
            medicareCardNumber.bindTo(binding.firstInput, scope)
            medicareCardPosition.bindTo(binding.secondInput, scope)
            medicareCardDate.bindTo(binding.thirdInput, scope)
        }
        viewModel.dispatch(MedicareStateReducer(viewModel, 1))

        // orEmpty gives the field an empty string when no colour is saved.
        val selectedStr = colourPrefs.medicareColour.orEmpty()
        binding.autoCompleteField.setText(selectedStr)
        // Builds the drop-down from the colour names in card_color_array, with each row inflated
        // from row_spinner.
        val items = ArrayAdapter.createFromResource(
            requireContext(), R.array.card_color_array, R.layout.row_spinner
        )
        binding.autoCompleteField.setAdapter(items)
        binding.autoCompleteField.setOnItemClickListener(
            MedicareItemClickListener(
                binding, this
            )
        )

        // Shows the image for the colour that was saved when the form opens.
        showCardImage(colourPrefs.medicareColour.orEmpty(), binding)
        // A tap on the valid-to field opens the date picker (the picked month's first day is kept).
        launchCollect({
            // The picker opens on today's date. Calendar.MONTH is zero-based, which matches what
            // DatePickerDialog expects.
            val today = Calendar.getInstance()
            DatePickerDialog(requireContext(), MedicareDateSetListener(binding, this),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
        }, binding.thirdInput.clicks())
        // A new MedicareNextAction is built and invoked on each tap of the action button.
        launchCollect({ MedicareNextAction(this, binding)() }, binding.actionButton.clicks())
    }

    /**
     * Matches the colour against the localised green, yellow and blue names. Any other text,
     * including an empty string, matches no branch and leaves the current image in place. For
     * example, the text of the green resource selects image_medicare_green.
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

    val colourPrefs: UserPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null, empty and whitespace-only values all count as unset. A fragment's onCreate runs
        // before its view exists, so the green name is stored before the field and image read it.
        if (colourPrefs.medicareColour.isNullOrBlank()) {
            colourPrefs.medicareColour = StringResources.resolve(R.string.green).toString()
        }
    }

    override val viewModel: MedicareDetailsViewModel by fragmentViewModel()
    override val layoutId = R.layout.fragment_medicare_details
    override val screen: Screens = Screens.KYC_MEDICARE_CARD_DETAILS
    override val milestone = EligibilityMilestone.MEDICARE_DETAILS
}
