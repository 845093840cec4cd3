/*
 * Selects the budgeting tab, then sends the user either to the consent-revoked blocker or to the
 * budgeting screen, depending on the freshly fetched consent status.
 */
package au.com.valbetec.home

import androidx.navigation.ActionOnlyNavDirections
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.DeclineReason

internal suspend fun HomeViewModel.navigateToBudgeting() {
    setState { copy(selectedTab = NavigationTabItem.BUDGETING) }
    // The tab is set before the fetch. When shouldSoftBlockFeatures() is false, takeIf yields null
    // and the elvis picks the plain budgeting action. Either direction is dispatched with
    // transition type NONE.
    val directions =
        userBankingRepository.fetchUserBankingDetails(30000L)
            .takeIf { it.consentStatus.shouldSoftBlockFeatures() }
            ?.run {
                GlobalNavDirections.actionGlobalFragmentConsentRevokedBlockerPage(
                    DeclineReason.LOCAL_CONSENT_REVOKED_BUDGETING
                )
            } ?: ActionOnlyNavDirections(R.id.action_global_navigate_to_budgeting)

    navigator.dispatch(
        NavInstruction.To(
            direction = directions,
            transitionType = NavInstruction.TransitionType.NONE
        )
    )
}
