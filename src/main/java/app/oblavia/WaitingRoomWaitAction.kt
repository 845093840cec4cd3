/*
 * Asks the waiting room fragment's view model to refresh its linked accounts when invoked.
 */
package app.oblavia

import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment

class WaitingRoomWaitAction(
    private val fragment: OblaViaWaitingRoomFragment
) : suspend (Unit) -> Unit {

    override suspend operator fun invoke(unit: Unit) {
        fragment.viewModel2.refreshLinkedAccounts()
    }
}
