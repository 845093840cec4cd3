/*
 * Runs one milestone's `EligibilityNavigator.navigate` through the view model's `runInScope`
 * helper; `navigateToMilestone` launches this on `stateHolder`.
 */
package app.lending2

import app.dispatch3.runInScope
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone

class MilestoneNavigationRunner(
    private val milestone: EligibilityMilestone,
    private val viewModel: EligibilityViewModel
) {

    suspend fun run() =
        viewModel.runInScope {
            EligibilityNavigator(milestone, viewModel).navigate()
        }

}
