/*
 * Selects the insight tab, then runs the post-banking-check navigation if the bank is connected,
 * or otherwise opens the insight landing screen.
 */
package au.com.valbetec.home

import androidx.navigation.ActionOnlyNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction

internal suspend fun HomeViewModel.navigateToInsight() {
    setState { copy(selectedTab = NavigationTabItem.INSIGHT) }
    // oblaViaStatusCheck also copies the connection flag into state before returning it.
    if (oblaViaStatusCheck())
        navigateAfterBankingCheck()
    else {
        navigator.dispatch(
            NavInstruction.To(
                direction = ActionOnlyNavDirections(R.id.action_global_navigate_to_insight_landing),
                transitionType = NavInstruction.TransitionType.NONE
            )
        )
    }
}
