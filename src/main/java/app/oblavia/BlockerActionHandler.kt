package app.oblavia

import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.basiq.views.fragments.OblaViaBlockerPageFragment
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.home.lending.eligibility.overview.Product

class BlockerActionHandler(private val fragment: OblaViaBlockerPageFragment) : suspend (Unit) -> Unit {

    override suspend fun invoke(tick: Unit) = handle()

    suspend fun handle() {
        val viewModel = fragment.viewModel
        // Only token-refresh and expired-access actions are handled; any other action returns
        // immediately.
        when (fragment.viewModel.state.requiredUserAction) {
            RequiredUserActionType.TokenRefreshRequired,
            RequiredUserActionType.AccessExpired,
            -> Unit

            else -> return
        }

        // A missing status response counts as a failure and restarts linking, with PayAdvance as
        // the default product.
        val hasNoErrors = fragment.viewModel.state.statusResponseForBlocker?.isSuccess() == true
        if (!hasNoErrors) {
            viewModel.startOblaVia(
                userIntent = UserOblaViaIntent.NONE,
                source = fragment.viewModel.state.intentSource,
                productIntent = fragment.viewModel.state.productIntent ?: Product.PayAdvance,
            )
        }

        // Read again after startOblaVia; given the check above, it can be NONE only if the
        // state changed during that call.
        val isActionCompleted = fragment.viewModel.state.requiredUserAction == RequiredUserActionType.NONE
        if (isActionCompleted) {
            // Initiate account refresh if the account block was removed
            viewModel.refreshAccounts()
        }
    }
}
