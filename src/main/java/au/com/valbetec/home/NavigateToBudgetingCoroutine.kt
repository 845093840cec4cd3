package au.com.valbetec.home

import androidx.navigation.ActionOnlyNavDirections
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.DeclineReason
import banking.execute
import app.viewmodel2.ReducerLambda

internal suspend fun HomeViewModel.navigateToBudgeting() {
    // The tab is set before the fetch, so it changes even while the call waits.
    setState(ReducerLambda.insightTabSetter)
    val directions =
        userBankingRepository.value.execute(timeout = 30000L)
            .takeIf { it.getConsentStatus().shouldSoftBlockFeatures() }
            ?.run {
                GlobalNavDirections.actionGlobalFragmentConsentRevokedBlockerPage(
                    DeclineReason.LOCAL_CONSENT_REVOKED_BUDGETING
                )
            } ?: ActionOnlyNavDirections(R.id.action_global_navigate_to_budgeting)

    // Both destinations open without a transition animation.
    navigator.dispatch(
        NavInstruction.To(
            instruction = directions,
            transitionType = NavInstruction.TransitionType.NONE
        )
    )
}
