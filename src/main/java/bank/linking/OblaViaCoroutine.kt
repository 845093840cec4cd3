package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel

import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction.Back
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.data.basiq.UserActionResponse
import app.bank.linking.ValueBox

class OblaViaCoroutine(
    private val viewModel: OblaViaViewModel,
    private val bankId: String?,
) {
    suspend fun run() {
        // Consent state is set, consent refreshed and accounts reloaded before any linking
        // decision below.
        // (The bank-linking lambda's state setter for an id it does not list: the connection is ready.)
        viewModel.setState { copy(connectionReady = ValueBox(true)) }
        viewModel.financeService.refreshConsent()
        viewModel.accountSource.execute(false, 0)

        var jobResponse: UserActionResponse? = null

        // The id may arrive as the literal text "null".
        val validBankId = bankId?.takeIf { it != "null" }
        // User actions are fetched only for a usable id.
        if (validBankId != null) {
            jobResponse = viewModel.userService.getUserActions()
            viewModel.setState(UserActionStateUpdater(jobResponse, 0))
        }

        val selectedFinance = viewModel.state.selectedFinanceInstitution
        var instId = selectedFinance?.id
        // With no selected institution, the institution linked in the stored user action response
        // is used instead.
        if (selectedFinance == null || instId == null) {
            jobResponse = viewModel.state.userActionResponse
            instId = jobResponse?.linkedInstitutionId
        }

        // Both ids are needed to send the job; returning skips the fallback navigation.
        if (instId != null && validBankId != null) {
            viewModel.syncCoordinator.value.fetchIdToken()
            viewModel.sendJobId(instId, validBankId)
            viewModel.navigateToWaitingRoom()
            return
        }

        val intent = viewModel.state.userIntent
        // These intents continue onward instead of going back to the login web view.
        if (intent == UserOblaViaIntent.MANAGE_ACCOUNT ||
            intent == UserOblaViaIntent.RENEW_CONSENT ||
            intent == UserOblaViaIntent.EXTEND_CONSENT) {
            viewModel.navigateAfterLending(false)
            return
        }

        viewModel.navigator.navigate(Back(R.id.fragment_banks_login_webview, true))
    }
}
