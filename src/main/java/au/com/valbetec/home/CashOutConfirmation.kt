package au.com.valbetec.home

import cashout.CashOutRequestedEvent

/**
 * The home landing's side effect of a cash-out (written from HomeLandingCollector): a request that
 * went through brings the user to the cash-out tab, whose dashboard shows its result.
 */
class CashOutConfirmation(private val viewModel: HomeViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(effect: Any?) {
        if (effect is CashOutRequestedEvent && effect.isSuccessful) viewModel.openLending()
    }
}
