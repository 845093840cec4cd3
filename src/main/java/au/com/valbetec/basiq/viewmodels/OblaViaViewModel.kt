package au.com.valbetec.basiq.viewmodels

import retrofit2.HttpException
import au.com.valbetec.R
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.data.model.RemoteUrls
import app.text.UrlConfigKey
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.basiq.InstitutionsDetail
import au.com.valbetec.data.basiq.JobStatusResponse
import au.com.valbetec.data.basiq.UserActionResponse
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.utils.enums.BankStatusType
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
import resources.res
import au.com.melnorel.flutterutils.IFlutterUtils
import app.auth.session.UserRepositoryImpl
import au.com.valbetec.arch.auth.AuthenticationManager
import app.callback.ConfigStore
import app.coroutines.DispatcherConfig
import app.auth.session.UserRepository
import app.auth.session.UserPreferences
import app.auth.session.TrackingDispatcher
import app.state2.BaseViewModel
import app.navigation.NavigationHost
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.basiq.OblaViaException
import au.com.valbetec.data.basiq.BankUserDataInput
import au.com.valbetec.data.basiq.Institution
import au.com.valbetec.data.basiq.IxlaRexUserInput
import au.com.valbetec.data.model.api.request.SendJobIdRequest
import au.com.valbetec.data.model.api.response.CDRConnectionResponse
import au.com.valbetec.data.model.api.response.ConsentUiAction
import au.com.valbetec.basiq.views.fragments.OblaViaWebViewFragmentArgs
import au.com.valbetec.network.contracts.BasiqConnectionService
import au.com.valbetec.network.contracts.FinanceService
import au.com.valbetec.network.contracts.UserService
import bank.linking.BankLinkLauncher
import bank.linking.ConnectionObtainer
import bank.linking.OblaViaStarter
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * The bank-linking flow (nav_bank_linking): the landing router, the bank list, credentials and
 * consent, the waiting room and the blocker page share this view model. Its network work goes
 * through the finance and user services and the open-banking provider's addresses that the
 * connection token gives (BasiqConnectionService); its steps are the bank.linking functions.
 */
class OblaViaViewModel : BaseViewModel<OblaViaViewModel.State>(State()), KoinComponent {

    val financeService: FinanceService by inject()
    val userService: UserService by inject()
    val accountSource: UserRepositoryImpl by inject()
    val basiqConnectionService: BasiqConnectionService by inject()
    val syncCoordinator: Lazy<AuthenticationManager> = inject()
    val userDetailSource: Lazy<UserRepository> = inject()
    val remoteUrlsService: Lazy<ConfigStore> = inject()
    val flutterUtils: Lazy<IFlutterUtils> = inject(named("bank_sync"))
    val navigator: NavigationHost by inject()
    /** The chat (the blocker page's chat button). */
    @JvmField val contentRepository: Lazy<TrackingDispatcher> = inject()
    /** The user preferences (the selected bank's name). */
    val progressState: Lazy<UserPreferences> = inject()

    /** Network work runs here, off the main thread (launchInContext(ioScope, ...)). */
    @JvmField val ioScope = DispatcherConfig(Dispatchers.IO)

    /** The state as the screens collect it. */
    fun flow() = stateFlow()

    /** A reducer given as a value (UserActionStateUpdater, the bank list's). */
    fun applyState(reducer: (State) -> State) = setState(reducer)

    /** The landing page: routes on the user's required action (OblaViaStarter). */
    suspend fun startOblaVia(userIntent: UserOblaViaIntent, source: OblaViaSource, productIntent: Product?) {
        setState { copy(userIntent = userIntent, intentSource = source, productIntent = productIntent) }
        // The routing is launched in the view model's own scope: a start that then fails (a user the
        // provider doesn't know yet) does not cancel it.
        OblaViaStarter(this, userIntent, source, productIntent).start(scope)
    }

    /** The welcome title's first name. */
    suspend fun loadUserDetail() {
        val detail = userDetailSource.value.execute(false, 0)
        setState { copy(name = PersonName(detail.firstName, detail.lastName)) }
    }

    /**
     * True when both credentials are filled in; otherwise the form shows the empty-credentials
     * error and linking does not start.
     */
    fun isAnyStateEmpty(): Boolean {
        val state = currentState
        val filled = state.inputBankCredentialsId.value.isNotBlank() &&
            state.inputBankCredentialsPassword.value.isNotBlank()
        if (!filled) {
            setState { copy(errorInstruction = ErrorInstruction(ValueBox(OblaViaException.InvalidCredentials))) }
        }
        return filled
    }

    /** Leaves bank linking without linking (skip, back from the landing page). */
    suspend fun completeInitialSync() {
        navigator.navigate(NavInstruction.Back(R.id.nav_bank_linking, true))
    }

    /** Forgets the connection job a failed attempt left. */
    fun cancelPendingJob() {
        setState { copy(bankConnectionJobId = null, handleJob = false) }
    }

    /**
     * After the consent web view (with the job id its redirect carried) or back from it (null):
     * refreshes consent and accounts, then sends the job and waits for it, or goes on.
     */
    suspend fun fetchInstitution(jobId: String?) {
        BankLinkLauncher(this, jobId).run()
    }

    /** The credentials form of the selected bank. */
    suspend fun startReconnect() {
        navigator.navigate(NavInstruction.To(ActionOnlyNavDirections(R.id.action_global_fragment_banks_login)))
    }

    /** One of the flow's screens (the landing page's routing), by the graph's action to it. */
    suspend fun navigateToScreen(actionId: Int) {
        navigator.navigate(NavInstruction.To(ActionOnlyNavDirections(actionId)))
    }

    suspend fun navigateToCdrDisclaimer() {
        navigator.navigate(NavInstruction.To(ActionOnlyNavDirections(R.id.action_global_fragment_bank_linking_cdr_disclaimer)))
    }

    suspend fun navigateToWaitingRoom() {
        navigator.navigate(NavInstruction.To(ActionOnlyNavDirections(R.id.action_global_fragment_waiting_room)))
    }

    /** The blocker page for a required action. */
    suspend fun navigateToBlockerPage(response: ActionResponse?) {
        setState { copy(bankStatusResponse = response) }
        navigator.navigate(NavInstruction.To(ActionOnlyNavDirections(R.id.action_global_fragment_blocker_page)))
    }

    /**
     * The blocker page's learn more: the documentation page of the response's action (the remote
     * URLs of the three actions that have one, RequiredUserActionType.hasLearnMoreDocumentation),
     * else the page the response links to.
     */
    suspend fun navigateToUserAction(response: ActionResponse?) {
        val urls = remoteUrlsService.value.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        val url = when ((response as? UserActionResponse)?.userAction) {
            RequiredUserActionType.CATEGORISATION_INPROGRESS -> urls.bankSyncInProgress
            RequiredUserActionType.BANKNOT_SUPPORTED -> urls.bankNotSupported
            RequiredUserActionType.INSTITUTION_UNAVAILABLE -> urls.learnMoreBankConnection
            else -> response?.link
        }
        if (!url.isNullOrEmpty()) navigator.navigate(NavInstruction.To(GlobalNavDirections.actionGlobalNavWebviewWithTitle(url, "", false)))
    }

    /**
     * Leaves bank linking once the bank is linked (or consent managed); with lending true it
     * first asks for the lending eligibility confirmation.
     */
    suspend fun navigateAfterLending(lending: Boolean) {
        if (lending) {
            navigator.navigate(NavInstruction.To(ActionOnlyNavDirections(R.id.action_global_fragment_bank_linking_lending_eligibility)))
        } else {
            navigator.navigate(NavInstruction.Back(R.id.nav_bank_linking, true))
        }
    }

    /** Tells the backend which job links which institution. */
    suspend fun sendJobId(institutionId: String, jobId: String) {
        financeService.sendJobId(SendJobIdRequest(jobId = jobId, institutionId = institutionId))
        setState { copy(bankConnectionJobId = jobId, handleJob = true, jobStatusResponse = null) }
    }

    /**
     * One poll of the connection job (the one sent, or the one the credentials started): the
     * backend's status of it (its step and step status) drives the waiting room's progress. A
     * failed job is an action for the user (JobStatusResponse is an ActionResponse): the blocker
     * page shows its error, and its reconnect goes back to the bank log-in (refreshConnection).
     */
    suspend fun refreshLinkedAccounts() {
        val jobId = currentState.bankConnectionJobId ?: return
        val status = financeService.getJobStatus(jobId)
        setState { copy(jobStatusResponse = status) }
        if (status.stepStatus == BankStatusType.FAILED) navigateToBlockerPage(status)
    }

    /**
     * After the job: reloads the user's actions; none left ends the flow, another one shows the
     * blocker page.
     */
    suspend fun refreshAccounts() {
        accountSource.execute(true, 0)
        val actions = userService.getUserActions()
        setState { copy(userActionResponse = actions, requiredUserAction = actions.userAction, statusResponseForBlocker = actions) }
        if (actions.userAction == RequiredUserActionType.NONE) {
            navigateAfterLending(currentState.intentSource == OblaViaSource.CASH_OUT)
        } else {
            navigateToBlockerPage(actions)
        }
    }

    /**
     * Consent-type banks: the consent address for the institution (and consent action), opened
     * in the consent web view, which hands the job id back through fetchInstitution.
     */
    suspend fun updateConsent(institutionId: String, action: ConsentUiAction?) {
        val connection: CDRConnectionResponse = accountSource.connectWithConsent(institutionId, action)
        val url = connection.connection ?: throw OblaViaException.InvalidBankState
        setState { copy(consentUIRedirectionPrefix = url.substringBefore('?')) }
        navigator.navigate(NavInstruction.To(ActionOnlyNavDirections(R.id.action_global_banks_login_webview), extraArguments = OblaViaWebViewFragmentArgs(url).toBundle()))
    }

    /**
     * Credential banks: posts the credentials to the connection address the token gave; the
     * provider answers with a job, which the waiting room follows (or the MFA step asks for a
     * code first).
     */
    suspend fun createBasiqConnection(
        chopLink: String,
        bankId: String,
        loginId: String,
        sessionId: String,
        authAcquisition: ConnectionObtainer,
    ) {
        val state = currentState
        val job = basiqConnectionService.connect(
            chopLink,
            // The log-in's id and password are the state's; the two values the log-in's connect passes are
            // its security code and secondary id fields (as the bank's captions ask for them).
            BankUserDataInput(
                loginId = state.inputBankCredentialsId.value,
                password = state.inputBankCredentialsPassword.value,
                institution = Institution(bankId),
                securityCode = loginId.ifEmpty { null },
                secondaryLoginId = sessionId.ifEmpty { null },
            )
        )
        setState { copy(bankConnectionJobId = job.jobId, connectionReference = chopLink, handleJob = true, jobStatusResponse = null) }
        authAcquisition.obtain(job.jobId)
    }

    /** The one-time code of the MFA step. */
    suspend fun submitFirstMfa(jobUrl: String) {
        val response = basiqConnectionService.verifyMFA(jobUrl, IxlaRexUserInput(listOf(currentState.inputVerificationCode.value)))
        // a code the bank refused stays on the step, as the state's error (the screen's dialog)
        if (!response.isSuccessful) {
            setState { copy(errorInstruction = ErrorInstruction(ValueBox(HttpException(response)))) }
            return
        }
        navigateToWaitingRoom()
    }

    /** The security answer of the MFA step. */
    suspend fun submitSecondMfa(jobUrl: String) {
        val response = basiqConnectionService.verifyMFA(jobUrl, IxlaRexUserInput(listOf(currentState.inputSecurityAnswer.value)))
        if (!response.isSuccessful) throw HttpException(response)
        navigateToWaitingRoom()
    }

    /** The manage-account screen's connect, extend and stop-sharing. */
    suspend fun onManageAccountAction(action: ManageAccountAction) {
        val institutionId = currentState.userActionResponse?.linkedInstitutionId ?: return
        when (action) {
            ManageAccountAction.CONNECT -> flutterUtils.value.startPrimaryBankReconnect(institutionId)
            ManageAccountAction.EXTEND -> updateConsent(institutionId, ConsentUiAction("extend"))
            ManageAccountAction.WITHDRAW -> {
                accountSource.connectWithConsent(institutionId, ConsentUiAction("withdraw"))
                refreshAccounts()
            }
        }
    }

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
            // How far linking the selected bank has come (InstitutionsStateUpdater).
            val ingressStage: Int = 0,
            val bankConnectionJobId: String? = null,
            val userActionResponse: UserActionResponse? = null,
            val bankStatusResponse: ActionResponse? = null,
            val statusResponseForBlocker: ActionResponse? = null,
            val jobStatusResponse: JobStatusResponse? = null,
            val consentUIRedirectionPrefix: String? = null,
            val handleJob: Boolean = false,
            // The provider's connection address of the running job (its jobs live beside it).
            val connectionReference: String? = null,
            val isLoading: Boolean = false,
            val connectionReady: ValueBox<Boolean>? = null,
            val isOtherBankSubmissionSuccess: ValueBox<Boolean>? = null,

            val inputBankCredentialsId: TextState = TextState(
                R.string.login.res()
                                                             ),

            val inputBankCredentialsPassword: IndexedTextState =
                    IndexedTextState(
                            2,
                            R.string.hint_password_login.res()
                                    ),

            val inputOtherBankName: OtherBankNameState = OtherBankNameState(
                R.string.hint_enter_bank_name.res()
            ),

            val inputVerificationCode: NotStartedState = NotStartedState(
                R.string.one_time_code.res()
            ),

            val inputSecurityAnswer: Column = Column(
                R.string.answer.res()
                                          ),

            val loading: Session = Indeterminate(false),
            val errorInstruction: ErrorInstruction = ErrorInstruction(null)
                       ) : BaseState, ActiveState, ErrorState {
        // The state interfaces read the loading state and the error under these names.
        override fun getSession(): Session = loading

        override fun getError(): ErrorInstruction = errorInstruction
    }
}
