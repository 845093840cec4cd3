/*
 * Runs the personal-details step of the eligibility flow. It binds the view model's name and
 * birth-date inputs to the text fields, and it turns clicks, focus changes and checkbox changes
 * into calls on the view model. onBindingCreated does all of this wiring once the binding exists.
 * It also reads the shared eligibilityViewModel2 state to decide which fields are locked and
 * whether the details-changed button shows. A birth date already held in UserPreferences is shown
 * in the field, and the date picker offers no day later than 18 years before today.
 */
package au.com.valbetec.home.lending.eligibility.kyc.personal

import android.app.DatePickerDialog
import app.ui.screen.DefaultDialogScreen
import android.view.View
import android.widget.EditText
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsViewModel.State
import au.com.valbetec.tracking.Screens
import app.databinding2.PersonalDetailsBaseBinding
import app.events.checkedFlow
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.lending2.EligibilityMilestoneFragment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import org.koin.android.ext.android.inject
import app.auth.session.UserPreferences
import ui.setDateText
import viewevents.clicks
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class KycPersonalDetailsFragment :
    EligibilityMilestoneFragment<PersonalDetailsBaseBinding, KycPersonalDetailsViewModel, State>() {

    override val currentScreen = Screens.KYC_PERSONAL_DETAILS
    override val layoutId = R.layout.fragment_kyc_personal_details
    override val milestone = EligibilityMilestone.PERSONAL_DETAILS
    override val viewModel: KycPersonalDetailsViewModel by fragmentViewModel()
    /**
     * Koin's inject gives a Lazy, so UserPreferences is only resolved on the first read of value
     * inside onBindingCreated.
     */
    private val dateOfBirthHolder = inject<UserPreferences>()

    override val components = listOf<DeferredBinder>(
        DefaultDialogScreen(),
    )

    override fun onBindingCreated(binding: PersonalDetailsBaseBinding) {
        val vmState = viewModel.state
        vmState.givenNameInput.bindTo(binding.edittextFirstName, scope)
        vmState.middleNameInput.bindTo(binding.edittextMiddleName, scope)
        vmState.surnameInput.bindTo(binding.edittextSurname, scope)
        vmState.dateOfBirthInput.bindTo(binding.edittextDob, scope)

        val eligibilityState = eligibilityViewModel2.state
        // With no user details loaded, both fields stay editable; only an explicit false from
        // userDetails locks them.
        binding.edittextDob.isEnabled = eligibilityState.userDetails?.dobEditable ?: true
        binding.edittextFirstName.isEnabled = eligibilityState.userDetails?.firstNameEditable ?: true
        binding.buttonDetailsChanged.visibility =
            if (eligibilityState.isDetailsChanged()) View.VISIBLE else View.GONE
        // A null or empty stored date skips the parse and leaves the field as bound. A stored
        // "1990-03-07" parses and formats back to "1990-03-07", and the field then shows that
        // calendar.
        if(!(dateOfBirthHolder.value.dateOfBirth.isNullOrEmpty())){
            val existingDOBStr = dateOfBirthHolder.value.dateOfBirth.toString()
            val cal = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            cal.time = sdf.parse(existingDOBStr)!!
            dateOfBirthHolder.value.setDateOfBirth(sdf.format(cal.time))
            binding.edittextDob.setDateText(cal)
        }

        // Latest selectable date of birth: 18 years before today.
        val cal = Calendar.getInstance()
        // This calendar is computed once per binding and captured by openDatePicker, so every
        // opening of the picker uses the same limit.
        cal.add(Calendar.YEAR, -18)
        val openDatePicker = {
            showDatePicker(binding.edittextDob, cal) { viewModel.setDobInput(it) }
        }
        // The picker opens on a click and whenever the field gains focus; the filter drops focus
        // losses.
        launchCollect({
            openDatePicker()
        }, merge(
            binding.edittextDob.clicks(),
            binding.edittextDob.focusChanges().filter { it }
        ))
        launchCollect({
            // The changed flag is reset once the user has seen it.
            eligibilityViewModel2.setDetailsChanged(false)
        }, binding.buttonDetailsChanged.clicks())

        launchCollect({
            // The app navigates only when onNextClicked returns true, which happens after its
            // checks pass and the values are stored.
            if (viewModel.onNextClicked(binding.checkboxNoMiddleName.isChecked)) {
                eligibilityViewModel2.navigateToMilestone(EligibilityMilestone.PERSONAL_DETAILS)
            }
        }, binding.buttonNext.clicks())

        // Checking "no middle name" empties and disables the middle-name field and tells the view
        // model. Unchecking enables the field again.
        launchCollect({
            // The text is cleared before the field is disabled, and the view model then blanks its
            // own middle-name input as well.
            if (it) binding.edittextMiddleName.setText("")
            binding.edittextMiddleName.isEnabled = !it
            viewModel.invokeMiddleNameFlow(it)
        }, binding.checkboxNoMiddleName.checkedFlow(false))
    }

    /** The field's focus as it changes. */
    private fun View.focusChanges() = callbackFlow {
        // A view holds a single focus listener, so this replaces any earlier one; awaitClose keeps
        // the flow open until collection stops and then removes the listener.
        setOnFocusChangeListener { _, hasFocus -> trySend(hasFocus) }
        awaitClose { onFocusChangeListener = null }
    }

    /** A date picker up to [latest]; the picked date is shown in [field] and handed to [onDate]. */
    private fun showDatePicker(field: EditText, latest: Calendar, onDate: (Calendar) -> Unit) {
        // The dialog works on a copy, so the caller's latest calendar is never changed here.
        val shown = Calendar.getInstance().apply { timeInMillis = latest.timeInMillis }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            field.setDateText(picked)
            onDate(picked)
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).apply {
            // maxDate makes the picker itself refuse days after latest.
            datePicker.maxDate = latest.timeInMillis
        }.show()
    }
}
