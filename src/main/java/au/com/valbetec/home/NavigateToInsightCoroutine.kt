package au.com.valbetec.home

import androidx.navigation.ActionOnlyNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import app.viewmodel2.ReducerLambda

internal suspend fun HomeViewModel.navigateToInsight() {
    setState(ReducerLambda.cashOutTabSetter)
    // Linked users go through the post-banking check, and unlinked users land on the insight
    // landing page.
    if (isBankLinked())
        HomeViewModel.navigateAfterBankingCheck(this@navigateToInsight)
    else {
        navigator.dispatch(
            NavInstruction.To(
                instruction = ActionOnlyNavDirections(R.id.action_global_navigate_to_insight_landing),
                transitionType = NavInstruction.TransitionType.NONE
            )
        )
    }
}
