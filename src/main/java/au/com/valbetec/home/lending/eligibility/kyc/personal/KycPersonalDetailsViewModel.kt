package au.com.valbetec.home.lending.eligibility.kyc.personal

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import input.DateOfBirthInput
import app.flow.input.FirstNameInput
import app.flow.input.LastNameInput
import input.MiddleNameInput
import resources.StringResources
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.auth.session.UserPreferences
import app.flow.input.allValid
import app.state2.BaseViewModel
import au.com.valbetec.arch.state.InputUpdate
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsViewModel.State
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class KycPersonalDetailsViewModel(initialState: State = State()) : BaseViewModel<State>(initialState) {

    private val profile by injectLazy<UserPreferences>()

    init {
        // The form starts from the names and birth date the KYC record stored (KycDataFetcher).
        with(state) {
            givenNameInput.updateValue(InputUpdate(profile.firstName.orEmpty()))
            middleNameInput.updateValue(InputUpdate(profile.middleName.orEmpty()))
            surnameInput.updateValue(InputUpdate(profile.lastName.orEmpty()))
        }
    }

    /** The date picked for the birth date, in the form it is checked in. */
    fun setDobInput(date: Calendar) =
        state.dateOfBirthInput.updateValue(InputUpdate(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date.time)))

    /** With no middle name, the middle name and its error are cleared. */
    fun invokeMiddleNameFlow(noMiddleName: Boolean) {
        if (noMiddleName) state.middleNameInput.updateValue(InputUpdate(""))
    }

    /**
     * Checks the names (the middle name only when there is one) and the birth date; once they pass
     * they are stored for the summary (the birth date as yyyy-MM-dd, as the KYC record holds it).
     * True when they passed.
     */
    fun onNextClicked(noMiddleName: Boolean): Boolean = with(state) {
        val inputs = listOfNotNull(givenNameInput, middleNameInput.takeUnless { noMiddleName }, surnameInput, dateOfBirthInput)
        inputs.allValid().also { valid ->
            if (valid) {
                profile.firstName = givenNameInput.value
                profile.middleName = if (noMiddleName) null else middleNameInput.value
                profile.lastName = surnameInput.value
                profile.showMiddleName = (!noMiddleName).toString()
                val dob = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(dateOfBirthInput.value)!!
                profile.setDateOfBirth(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(dob))
            }
        }
    }

    /**
     * Building a State with defaults resolves four labels from string resources. The edit flags
     * default to true, loading to Indeterminate(false) and the error instruction to one built with
     * null.
     */
    data class State(
        val givenNameInput: FirstNameInput = FirstNameInput(
            1, StringResources.getString(R.string.label_given_name)
        ),
        val middleNameInput: MiddleNameInput = MiddleNameInput(
            label = StringResources.getString(R.string.label_middle_name)
        ),
        val surnameInput: LastNameInput = LastNameInput(
            1, StringResources.getString(R.string.label_surname)
        ),
        val dateOfBirthInput: DateOfBirthInput = DateOfBirthInput(
            label = StringResources.getString(R.string.label_dob)
        ),
        val allowFirstNameEdit: Boolean = true,
        val allowDateOfBirthEdit: Boolean = true,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false)
    ) : BaseState, ActiveState, ErrorState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }
}
