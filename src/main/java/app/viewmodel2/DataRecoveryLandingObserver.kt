/*
 * Watches data-recovery states and asks the fragment's view model to advance when the current
 * milestone is LANDING.
 */
package app.viewmodel2

import au.com.valbetec.commonviews.forms.view.DataRecoveryContainerFragment
import au.com.valbetec.commonviews.forms.view.DataRecoveryMilestone
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel.State

class DataRecoveryLandingObserver(private val fragment: DataRecoveryContainerFragment) {

    suspend operator fun invoke(state: State) {
        // Any other milestone leaves the view model untouched.
        if (state.currentMilestone == DataRecoveryMilestone.LANDING) {
            fragment.viewModel.advance(state.currentMilestone)
        }
    }
}
