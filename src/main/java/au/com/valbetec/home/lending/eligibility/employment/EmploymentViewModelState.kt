package au.com.valbetec.home.lending.eligibility.employment

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.user.EmploymentType
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

/**
 * Every field has a default, so State() is a fresh form: no types loaded, FULL_TIME selected,
 * blank inputs and Indeterminate(false) loading.
 */
data class `EmploymentViewModel$State`(
    val availableEmploymentType: List<EmploymentType> = emptyList(),
    val selectedEmploymentType: EmploymentType = EmploymentType.FULL_TIME,
    val inputEmploymentType: EmploymentTypeInputField = EmploymentTypeInputField(),
    val inputCompanyName: CompanyNameInput = CompanyNameInput(),
    val inputCompanyIndustry: IndustryInputField = IndustryInputField(),
    val errorInstruction: ErrorInstruction = ErrorInstruction(null),
    val loading: Session = Indeterminate(false)
) : BaseState, ErrorState, ActiveState {
    // The state interfaces read the loading state and the error under these names.
    override fun getError(): ErrorInstruction = errorInstruction

    override fun getSession(): Session = loading

    // Printed under the short name of the view model's state class
    override fun toString(): String =
        "State(availableEmploymentType=$availableEmploymentType, selectedEmploymentType=$selectedEmploymentType, " +
            "inputEmploymentType=$inputEmploymentType, inputCompanyName=$inputCompanyName, " +
            "inputCompanyIndustry=$inputCompanyIndustry, errorInstruction=$errorInstruction, loading=$loading)"
}
