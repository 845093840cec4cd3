/*
 * Shows the driver's licence details form in the eligibility flow. The licence and card number
 * fields are sized by the licence state stored in userProfile, and the form's three inputs come
 * from the view model's state and are bound to their edit texts. The expiry field opens a date
 * picker. On Next, the inputs that are shown are validated, viewModel.eligibilityFlow is awaited
 * with the resubmission flag from eligibilityViewModel2, and the flow navigates only when that
 * returns true. onBindState shows or hides the VIC card field, and that visibility decides whether
 * the card input is checked on Next.
 */
package au.com.valbetec.home.lending.eligibility.kyc.licence.details

import android.app.DatePickerDialog
import app.ui.screen.DefaultDialogScreen
import android.text.InputFilter.LengthFilter
import android.text.InputType
import androidx.core.view.isVisible
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.eligibility.AustralianState
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import app.core.ViewUtils
import app.flow.input.allValid
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import com.google.android.material.textfield.TextInputEditText
import databinding.FragmentDriverLicenceDetailBinding
import app.lending2.EligibilityMilestoneFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.android.ext.android.inject
import app.auth.session.UserPreferences
import app.input.AlphanumericInputFilter
import viewevents.clicks

class DriversLicenceDetailsFragment :
    EligibilityMilestoneFragment<FragmentDriverLicenceDetailBinding, DriversLicenceDetailsViewModel, DriversLicenceDetailsViewModel.State>() {
    override val components: List<DeferredBinder> = listOf(
        DefaultDialogScreen()
    )
    override val layoutId = R.layout.fragment_driver_licence_detail
    override val screen = Screens.KYC_DRIVER_LICENCE_DETAILS
    override val milestone: EligibilityMilestone
        get() = EligibilityMilestone.DRIVERS_LICENSE_DETAILS

    override val viewModel: DriversLicenceDetailsViewModel by fragmentViewModel()

    private val userProfile: UserPreferences by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    // Length and input type of the licence number depend on the issuing state
    private fun TextInputEditText.setLicenceNumberFilters(stateCode: String?) {
        // The match is case-sensitive, so the stored code must equal the resource string exactly.
        // A null stateCode matches no branch, nor does an unknown code, and then the field keeps
        // the filters and input type from its layout.
        if (stateCode.equals(resources.getString(R.string.new_south_wales_state_code), ignoreCase = false)) {
            // Assigning filters replaces the whole array, so any filter set in the layout is
            // dropped. For NSW this allows at most 8 characters, and AlphanumericInputFilter
            // screens what is typed.
            filters =
                arrayOf(
                    LengthFilter(8),
                    AlphanumericInputFilter(InputType.TYPE_CLASS_TEXT)
                )
            inputType = InputType.TYPE_CLASS_TEXT
        } else if (stateCode.equals(resources.getString(R.string.victoria_state_code), ignoreCase = false)) {
            // Numeric states set no AlphanumericInputFilter, so the number input type is the only
            // restriction. For example, VIC allows up to 10 digits.
            filters = arrayOf(LengthFilter(10))
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (stateCode.equals(resources.getString(R.string.queensland_state_code), ignoreCase = false)) {
            filters = arrayOf(LengthFilter(9))
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (stateCode.equals(resources.getString(R.string.tasmania_state_code), ignoreCase = false)) {
            filters =
                arrayOf(
                    LengthFilter(8),
                    AlphanumericInputFilter(InputType.TYPE_CLASS_TEXT)
                )
            inputType = InputType.TYPE_CLASS_TEXT
        } else if (stateCode.equals(resources.getString(R.string.south_australia_state_code), ignoreCase = false)) {
            filters =
                arrayOf(
                    LengthFilter(6),
                    AlphanumericInputFilter(InputType.TYPE_CLASS_TEXT)
                )
            inputType = InputType.TYPE_CLASS_TEXT
        } else if (stateCode.equals(resources.getString(R.string.western_australia_state_code), ignoreCase = false)) {
            filters = arrayOf(LengthFilter(7))
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (stateCode.equals(resources.getString(R.string.northern_territory_state_code), ignoreCase = false)) {
            filters = arrayOf(LengthFilter(10))
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (stateCode.equals(
                resources.getString(R.string.australian_capital_territory_state_code),
                ignoreCase = false
            )
        ) {
            filters = arrayOf(LengthFilter(10))
            inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    // Length and input type of the card number depend on the issuing state
    private fun TextInputEditText.setCardNumberFilters(stateCode: String?) {
        // The card rules differ from the licence rules for the same state. NSW allows a 10-digit
        // card number but an 8-character alphanumeric licence number, and VIC is the reverse.
        if (stateCode.equals(resources.getString(R.string.new_south_wales_state_code), ignoreCase = false)) {
            filters = arrayOf(LengthFilter(10))
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (stateCode.equals(resources.getString(R.string.victoria_state_code), ignoreCase = false)) {
            filters =
                arrayOf(
                    LengthFilter(8),
                    AlphanumericInputFilter(InputType.TYPE_CLASS_TEXT)
                )
            inputType = InputType.TYPE_CLASS_TEXT
        } else if (stateCode.equals(resources.getString(R.string.queensland_state_code), ignoreCase = false)) {
            filters =
                arrayOf(
                    LengthFilter(10),
                    AlphanumericInputFilter(InputType.TYPE_CLASS_TEXT)
                )
            inputType = InputType.TYPE_CLASS_TEXT
        } else if (stateCode.equals(resources.getString(R.string.tasmania_state_code), ignoreCase = false)) {
            filters =
                arrayOf(
                    LengthFilter(9),
                    AlphanumericInputFilter(InputType.TYPE_CLASS_TEXT)
                )
            inputType = InputType.TYPE_CLASS_TEXT
        } else if (stateCode.equals(resources.getString(R.string.south_australia_state_code), ignoreCase = false)) {
            filters =
                arrayOf(
                    LengthFilter(9),
                    AlphanumericInputFilter(InputType.TYPE_CLASS_TEXT)
                )
            inputType = InputType.TYPE_CLASS_TEXT
        } else if (stateCode.equals(resources.getString(R.string.western_australia_state_code), ignoreCase = false)) {
            filters =
                arrayOf(
                    LengthFilter(10),
                    AlphanumericInputFilter(InputType.TYPE_CLASS_TEXT)
                )
            inputType = InputType.TYPE_CLASS_TEXT
        } else if (stateCode.equals(resources.getString(R.string.northern_territory_state_code), ignoreCase = false)) {
            // NT is the only state with a numeric-only card number, at most 8 digits.
            filters = arrayOf(LengthFilter(8))
            inputType = InputType.TYPE_CLASS_NUMBER
        } else if (stateCode.equals(
                resources.getString(R.string.australian_capital_territory_state_code),
                ignoreCase = false
            )
        ) {
            filters =
                arrayOf(
                    LengthFilter(10),
                    AlphanumericInputFilter(InputType.TYPE_CLASS_TEXT)
                )
            inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * This starts at the current date and is the date picker's initial date. Each pick overwrites
     * it, so reopening the picker shows the last chosen date. It is a fragment field, so it
     * outlives a recreated view.
     */
    private val calendar: Calendar = Calendar.getInstance()

    //bind the view
    override fun onBindState(binding: FragmentDriverLicenceDetailBinding, state: DriversLicenceDetailsViewModel.State) =
        binding.run {
            // The base binding runs before the VIC visibility rule.
            super.onBindState(binding, state)
            // A null stored state is passed as an empty string, so findElement never receives
            // null.
            when (AustralianState.findElement(userProfile.licenceState().orEmpty())) {
                AustralianState.VIC -> {
                    // The flag is read from the view model's state, not from the state argument
                    // passed in. While the VIC card is disabled the card field is hidden and is
                    // not required.
                    textInputLayoutCardNumber.isVisible = viewModel.state.isVictoriaCardEnabled
                }
                else -> {
                    //do nothing
                }
            }
        }

    override fun onBindingCreated(binding: FragmentDriverLicenceDetailBinding) = binding.run {
        // The state code is read from userProfile three times here, once for each field and once
        // for the title.
        edittextLicenceNumber.setLicenceNumberFilters(userProfile.licenceState())
        edittextCardNumber.setCardNumberFilters(userProfile.licenceState())
        // With no stored state, the title is filled with an empty string.
        title.text = getString(R.string.title_driving_licence, userProfile.licenceState() ?: "")

        val formState = viewModel.state
        // Each input is bound for the lifetime of scope. The inputs are the same objects the Next
        // handler validates below.
        formState.licenceNumber.bindTo(edittextLicenceNumber, scope)
        formState.licenceExpiryDate.bindTo(edittextExpiryDate, scope)
        formState.licenceCardNumber.bindTo(edittextCardNumber, scope)

        // Each Next click checks the shown fields, sends the licence and moves the milestone on.
        launchCollect({
            trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))
            ViewUtils.hideKeyboard(root)
            // Card visibility is read at click time. For example, for VIC with
            // isVictoriaCardEnabled false, the list holds only the licence number and expiry date,
            // so an empty card input cannot block Next.
            val inputs = listOfNotNull(formState.licenceNumber, formState.licenceCardNumber.takeIf { textInputLayoutCardNumber.isVisible }, formState.licenceExpiryDate)
            // Because && short-circuits, eligibilityFlow runs only after every listed input is
            // valid. The handler then suspends until runAsync's result is awaited, and navigation
            // happens only if that result is true.
            if (inputs.allValid() && viewModel.runAsync { viewModel.eligibilityFlow(eligibilityViewModel2.state.isResubmission) }.await()) {
                // The navigation call is given this screen's own milestone, the same value the
                // milestone property returns.
                eligibilityViewModel2.navigateToMilestone(EligibilityMilestone.DRIVERS_LICENSE_DETAILS)
            }
        }, buttonNext.clicks())
        // The picker is wired last, after the inputs are bound.
        onExpiryDateField(binding)

    }

    private fun onExpiryDateField(binding: FragmentDriverLicenceDetailBinding): Unit = binding.run {
        // This one lambda serves both the focus listener and the click collector, so both open the
        // same picker setup seeded from calendar.
        val expiryDateAction = {
            DatePickerDialog(requireContext(), { _, year, month, day ->
                calendar.set(year, month, day)
                // The picker's month is zero-based, as Calendar.set expects, so it is stored
                // without adjustment. For example, 5 March 2027 is written as "05/03/27".
                // Locale.ENGLISH keeps the digits fixed whatever the device locale.
                edittextExpiryDate.setText(SimpleDateFormat("dd/MM/yy", Locale.ENGLISH).format(calendar.time))
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        // Gaining focus, for instance from the keyboard's next action, opens the picker without a
        // tap.
        edittextExpiryDate.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) expiryDateAction() }
        // A tap on a field that already has focus fires no focus change, so clicks open the picker
        // as well.
        launchCollect({ expiryDateAction() }, edittextExpiryDate.clicks())
    }


}
