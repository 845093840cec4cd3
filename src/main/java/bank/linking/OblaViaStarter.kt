/*
 * Gathers the user detail, a remote configuration flag and the user's required actions, then
 * starts navigation with them on a background dispatcher while reacting to the required action
 * type. The navigation coroutine is launched but not awaited, so it runs alongside the branch
 * below; only the startup branch makes start suspend until its work ends.
 */
package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel

import au.com.valbetec.basiq.OblaViaException
import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.home.lending.eligibility.overview.Product
import app.text.OnboardingShowSkipForNowButtonKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dispatch3.executeAction

class OblaViaStarter(
    private val viewModel: OblaViaViewModel,
    private val intent: UserOblaViaIntent,
    private val source: OblaViaSource,
    private val product: Product?,
) {
    /**
     * The three fetches run in order inside executeAction before anything is launched, so
     * navigation always receives all of them.
     */
    suspend fun start(scope: CoroutineScope) = viewModel.executeAction {
        val userDetail = viewModel.userDetailSource.value.execute(false, 0)
        val onboardingInterceptOblaViaButton =
            viewModel.remoteUrlsService.value.fetchConfiguration(Boolean::class, OnboardingShowSkipForNowButtonKey.INSTANCE)
        val response = viewModel.userService.getUserActions()

        // Launched on the caller's scope and never joined, so start can return, or throw at
        // MISSING_ACCOUNT, while navigation is still running.
        scope.launch(Dispatchers.Default,
            block = OblaViaNavigation(viewModel, intent, source, product, response, userDetail, onboardingInterceptOblaViaButton)
        )

        // Action types not listed here fall to the empty branch and change no state.
        when (response.userAction) {
            RequiredUserActionType.OBLAVIA_UNSUCCESSFUL,
            RequiredUserActionType.ACCOUNT_REACTIVATION,
            RequiredUserActionType.INVALID_CREDENTIALS,
            RequiredUserActionType.REQUIRE_MIGRATION,
            RequiredUserActionType.REQUIRE_BANK_RELINKING,
            RequiredUserActionType.REQUIRE_BANK_LINKING -> viewModel.launchInContext(viewModel.ioScope) {
                StartupCoroutine(viewModel).run()
            }.await()
            RequiredUserActionType.GENERIC_INFO,
            RequiredUserActionType.ACTION_REQUIREDBYBANK,
            RequiredUserActionType.INSTITUTION_UNAVAILABLE,
            RequiredUserActionType.BANKNOT_SUPPORTED,
            RequiredUserActionType.CATEGORISATION_INPROGRESS,
            RequiredUserActionType.UNKNOWN -> {
                viewModel.applyState(UserActionStateUpdater(response, 1))
            }
            // A missing account ends start with an exception rather than a state update.
            RequiredUserActionType.MISSING_ACCOUNT -> {
                throw OblaViaException.BasiqUserNotCreated
            }

            else -> {}
        }
    }
}
