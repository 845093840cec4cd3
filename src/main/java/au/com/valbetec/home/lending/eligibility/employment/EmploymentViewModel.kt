/*
 * Keeps the employment details form state and sends it on. The setters write code-sourced values
 * into the type and industry inputs and then validate them. submitDetails reads the company name
 * and industry from the current state, saves both to UserPreferences, and only after that loads
 * the employer from preferences for the EligibilityService request. Every method casts
 * currentState to State, so the view model must hold that type.
 */
package au.com.valbetec.home.lending.eligibility.employment

import android.view.View.generateViewId
import app.auth.session.UserPreferences
import app.coroutines.UpdateBlockConfig
import app.dispatch3.runSafely
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import au.com.valbetec.arch.state.ErrorInstruction
import app.state2.BaseViewModel
import au.com.valbetec.arch.state.InputUpdate
import au.com.valbetec.arch.state.InputUpdateSource
import au.com.valbetec.data.user.EmploymentType
import au.com.valbetec.network.contracts.EligibilityService
import network.responses.guardNoError

class EmploymentViewModel(initialState: EmploymentViewModel.State) : BaseViewModel<EmploymentViewModel.State>(initialState) {

    /**
     * Resolved lazily on first use, as is the service below.
     */
    private val preferencesStore by injectLazy<UserPreferences>()

    private val eligibilityService by injectLazy<EligibilityService>()

    /** The submission's loading goes into the form's state (EmploymentResultCollector, as the other view models hand theirs on). */
    private val inputFlow = UpdateBlockConfig(EmploymentResultCollector(this, null))

    init {
        debugLog { toString() }
    }

    /**
     * Call the [eligibilityService] to [submitEmployerDetails] using
     * the current user information in the [UserPreferences]
     * */
    suspend fun submitDetails(): Boolean {
        // Stays null unless the request block assigns it, and in that case the function returns
        // false.
        var isSubmitted: Boolean? = null

        runSafely {
            val employmentState = currentState as EmploymentViewModel.State
            val employer = employmentState.inputCompanyName.currentValue<String>()
            val industry = employmentState.inputCompanyIndustry.currentValue<String>()

            // Both saves run before loadEmployer is read below.
            preferencesStore.saveEmployerName(employer)
            preferencesStore.saveEmployerIndustry(industry)

            // await suspends until the async request finishes, so isSubmitted is set before the
            // return.
            isSubmitted = runAsync(inputFlow) {
                runSafely {
                    eligibilityService.submitEmployerDetails(preferencesStore.loadEmployer())
                            .guardNoError()
                }
            }.await()
        }
        return isSubmitted ?: false
    }

    /**
     * Writes the type's title into the input as a code update, validates it, then stores the type
     * code in preferences.
     */
    suspend fun setEmploymentType(type: EmploymentType) {
        debugLog { type.toString() }
        (currentState as EmploymentViewModel.State).inputEmploymentType
                .updateValue(InputUpdate<String>(type.employmentTypeTitle.toString(), source = InputUpdateSource.CODE))
        (currentState as EmploymentViewModel.State).inputEmploymentType.validate()
        // Preferences keep the code as text, not the title shown in the input.
        preferencesStore.saveEmploymentTypeCode(type.employmentTypeCode.toString())
    }

    /**
     * Unlike setEmploymentType, this saves nothing, so the industry reaches preferences only in
     * submitDetails.
     */
    suspend fun setIndustry(industry: String) {
        (currentState as EmploymentViewModel.State).inputCompanyIndustry
                .updateValue(InputUpdate<String>(industry, source = InputUpdateSource.CODE))
        (currentState as EmploymentViewModel.State).inputCompanyIndustry.validate()
    }

    /**
     * Defaults are no available types, FULL_TIME selected, fresh input fields, an ErrorInstruction
     * holding null, and an Indeterminate(false) session.
     */
    data class State(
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
    }

}
