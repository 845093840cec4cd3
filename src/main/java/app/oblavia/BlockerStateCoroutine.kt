/*
 * Casts the view model's current state to State, which throws if it is another type, and navigates
 * the user by its bank status response.
 */
package app.oblavia

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel.State
import au.com.valbetec.basiq.views.fragments.OblaViaBlockerPageFragment

suspend fun OblaViaBlockerPageFragment.blockerStateCoroutine() {
    viewModel2.run {
        navigateToUserAction((state as State).bankStatusResponse)
    }
}
