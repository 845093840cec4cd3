/*
 * Asks the waiting room's view model to refresh accounts, and does nothing else.
 */
package app.oblavia

import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment

suspend fun waitingRoomCoroutine(fragment: OblaViaWaitingRoomFragment) {
    fragment.viewModel.refreshAccounts()
}
