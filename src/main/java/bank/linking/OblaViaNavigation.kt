package bank.linking

import au.com.valbetec.R
import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.data.basiq.UserActionResponse
import au.com.valbetec.data.model.api.response.ConsentUiAction
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.data.model.user.UserDetail
import au.com.valbetec.home.lending.eligibility.overview.Product
import kotlinx.coroutines.CoroutineScope

/**
 * The landing page's routing (launched by OblaViaStarter once the user detail, the skip flag and
 * the user actions are in): records them in the state, then opens the first screen for the intent.
 * - The bank's own blockers (action required by the bank, categorisation in progress, institution
 *   unavailable) open the blocker page.
 * - Extending or renewing consent opens the consent address of the linked bank.
 * - Linking (and the insights' consent check): nothing required leaves bank linking; a bank linked before opens the welcome screen
 *   (reconnect); a first link opens the connect-securely intro (skip offered when the user detail
 *   allows it and the skip flag is on); otherwise the bank list.
 * - Managing the account opens the manage-account screen (its handlers read the user action loaded here).
 */
class OblaViaNavigation(
    private val viewModel: OblaViaViewModel,
    private val intent: UserOblaViaIntent,
    private val source: OblaViaSource,
    private val product: Product?,
    private val response: UserActionResponse,
    private val userDetail: UserDetail,
    private val isFirstLink: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null and an empty linked institution both mean no previous connection.
        val hasConnection = !response.linkedInstitutionId.isNullOrEmpty()
        viewModel.setState {
            copy(
                userIntent = intent,
                intentSource = source,
                productIntent = product,
                requiredUserAction = response.userAction,
                canSkipOblaVia = userDetail.canSkipOblaVia && isFirstLink,
                hasPreviousBankConnection = hasConnection,
                userActionResponse = response,
            )
        }
        when (response.userAction) {
            RequiredUserActionType.ACTION_REQUIREDBYBANK,
            RequiredUserActionType.CATEGORISATION_INPROGRESS,
            RequiredUserActionType.INSTITUTION_UNAVAILABLE -> {
                viewModel.navigateToBlockerPage(response)
                return
            }
            else -> {}
        }
        when (intent) {
            UserOblaViaIntent.EXTEND_CONSENT ->
                viewModel.updateConsent(response.linkedInstitutionId.orEmpty(), ConsentUiAction("extend"))
            UserOblaViaIntent.RENEW_CONSENT ->
                viewModel.updateConsent(response.linkedInstitutionId.orEmpty(), ConsentUiAction("renew"))
            UserOblaViaIntent.MANAGE_ACCOUNT -> viewModel.navigateToScreen(R.id.action_global_fragment_manage_account)
            UserOblaViaIntent.NONE,
            UserOblaViaIntent.CheckConsentStatus,
            UserOblaViaIntent.LINK -> when {
                response.userAction == RequiredUserActionType.NONE -> viewModel.navigateAfterLending(false)
                hasConnection -> viewModel.navigateToScreen(R.id.action_global_fragment_bank_linking_welcome_screen)
                intent == UserOblaViaIntent.LINK -> viewModel.navigateToScreen(R.id.action_global_fragment_bank_linking_connect_securely)
                else -> viewModel.navigateToScreen(R.id.action_global_fragment_banks_list)
            }
        }
    }
}
