package app.lending.dashboard

import au.com.valbetec.home.lending.LendingBlockerPage

/**
 * The blocker's learn-more button: hands the current decline, if there is one, to the view model
 * with its error spec's secondary action (the one the button's text belongs to).
 */
class ShowDeclineBlockerCoroutine(
    private val blockerPage: LendingBlockerPage,
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        // This unchecked cast throws ClassCastException when state is not a LendingDashboardState.
        val state = blockerPage.viewModel2.state as LendingDashboardState
        // With no decline, nothing is handed on.
        val decline = state.decline ?: return
        // The description is always empty from this path.
        blockerPage.viewModel2.handleDecline(
            decline = decline,
            targetAction = decline.declineReason.errorSpec.secondaryAction,
            description = "",
        )
    }
}
