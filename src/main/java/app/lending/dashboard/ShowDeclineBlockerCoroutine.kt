package app.lending.dashboard

import au.com.valbetec.home.lending.LendingBlockerPage

/**
 * Hands the current decline, if there is one, to the view model together
 * with the message of its error spec.
 *
 *    state = viewModel2.state as LendingDashboardState
 *    spec = state.decline.declineReason.errorSpec.message
 *    viewModel2.handleDecline(state.decline, spec, "")
 */
class ShowDeclineBlockerCoroutine(
    private val blockerPage: LendingBlockerPage,
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        // This unchecked cast throws ClassCastException when state is not a LendingDashboardState.
        val state = blockerPage.viewModel2.state as LendingDashboardState
        // With no decline, nothing is handed on.
        val decline = state.decline ?: return
        // statusRef is always empty from this path.
        blockerPage.viewModel2.handleDecline(
            decline = decline,
            errorSpec = decline.declineReason.errorSpec.message,
            statusRef = "",
        )
    }
}
