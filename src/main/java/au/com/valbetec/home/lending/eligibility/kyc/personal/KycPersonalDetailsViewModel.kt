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

class KycPersonalDetailsViewModel {
    /**
     * Building a State with defaults resolves four labels from string resources. The edit flags
     * default to true, loading to Indeterminate(false) and the error instruction to one built with
     * null.
     */
    data class State(
        val givenNameInput: FirstNameInput = FirstNameInput(
            label = StringResources.getString(R.string.label_given_name)
        ),
        val middleNameInput: MiddleNameInput = MiddleNameInput(
            label = StringResources.getString(R.string.label_middle_name)
        ),
        val surnameInput: LastNameInput = LastNameInput(
            label = StringResources.getString(R.string.label_surname)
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
