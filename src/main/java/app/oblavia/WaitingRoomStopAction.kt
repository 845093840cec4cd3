/*
 * Refreshes accounts through the view model, then cancels the fragment's collection job if one is
 * set.
 */
package app.oblavia

import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment

class WaitingRoomStopAction(
    private val fragment: OblaViaWaitingRoomFragment
) : suspend (Unit) -> Unit {

    override suspend operator fun invoke(unit: Unit) {
        fragment.viewModel2.refreshAccounts()
        fragment.collectJob?.cancel()
    }
}
