/*
 * Runs the view model's refresh-connection launcher in its IO scope and suspends until that work
 * completes.
 */
package app.oblavia

import au.com.valbetec.basiq.views.fragments.OblaViaBlockerPageFragment
import bank.linking.refreshConnectionLauncher

suspend fun OblaViaBlockerPageFragment.blockerAwaitCoroutine() {
    viewModel2.run {
        launchInContext(ioScope, refreshConnectionLauncher()).await()
    }
}
