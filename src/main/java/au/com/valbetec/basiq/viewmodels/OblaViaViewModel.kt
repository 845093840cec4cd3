package au.com.valbetec.basiq.viewmodels

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.basiq.InstitutionsDetail
import au.com.valbetec.data.basiq.JobStatusResponse
import au.com.valbetec.data.basiq.UserActionResponse
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.home.lending.eligibility.overview.Product
import input.Column
import app.flow.input.IndexedTextState
import input.NotStartedState
import input.OtherBankNameState
import app.flow.input.TextState
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.bank.linking.ValueBox
import action.ActionResponse
import text.toStringResource

class OblaViaViewModel {
    /**
     * Every field has a default, so State() needs no arguments and describes a start with an empty
     * name, no selected institution, no job and no responses. As a data class, changes are made
     * with copy() and equality compares every field, including the input states. A null
     * financeInstitutionsList is a different value from an empty list. The input fields default to
     * carrying only their label or hint resources. loading and errorInstruction are overrides
     * required by the implemented state interfaces.
     */
    data class State(
            val name: PersonName = PersonName(""),
            val userIntent: UserOblaViaIntent = UserOblaViaIntent.NONE,
            val intentSource: OblaViaSource = OblaViaSource.NON_CASH_OUT,
            val productIntent: Product? = null,
            val requiredUserAction: RequiredUserActionType? = null,
            val canSkipOblaVia: Boolean = false,
            val hasPreviousBankConnection: Boolean = false,
            val financeInstitutionsList: List<InstitutionsDetail>? = null,
            val selectedFinanceInstitution: InstitutionsDetail? = null,
            val bankConnectionJobId: String? = null,
            val userActionResponse: UserActionResponse? = null,
            val bankStatusResponse: ActionResponse? = null,
            val statusResponseForBlocker: ActionResponse? = null,
            val jobStatusResponse: JobStatusResponse? = null,
            val consentUIRedirectionPrefix: String? = null,
            val handleJob: Boolean = false,
            val isOtherBankSubmissionSuccess: ValueBox? = null,

            val inputBankCredentialsId: TextState = TextState(
                R.string.login.toStringResource()
                                                             ),

            val inputBankCredentialsPassword: IndexedTextState =
                    IndexedTextState(
                            2,
                            R.string.hint_password_login.toStringResource()
                                    ),

            val inputOtherBankName: OtherBankNameState = OtherBankNameState(
                R.string.hint_enter_bank_name.toStringResource()
            ),

            val inputVerificationCode: NotStartedState = NotStartedState(
                R.string.one_time_code.toStringResource()
            ),

            val inputSecurityAnswer: Column = Column(
                R.string.answer.toStringResource()
                                          ),

            override val loading: Session = Indeterminate(false),
            override val errorInstruction: ErrorInstruction = ErrorInstruction(null)
                       ) : BaseState, ActiveState, ErrorState
}
