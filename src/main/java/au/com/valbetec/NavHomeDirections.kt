/*
 * Gives the home graph's global actions as NavDirections. Those with no arguments are
 * ActionOnlyNavDirections; the two with data are the private WithArgs over a new Bundle.
 */
package au.com.valbetec

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.valbetec.data.lending.DeclineReason

/**
 * The global actions of the home container's graph (res/xml/nav_home.xml), as Safe Args writes them
 * for a graph.
 */
object NavHomeDirections {

    /**
     * Holds only the action id and its Bundle, which are the two members NavDirections asks for.
     */
    private data class WithArgs(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /**
     * The DeclineReason is stored as a Serializable under "blockerType", the name the graph's
     * argument must use.
     */
    fun actionGlobalFragmentConsentRevokedBlockerPage(blockerType: DeclineReason): NavDirections =
        WithArgs(R.id.action_global_fragment_consent_revoked_blocker_page, Bundle().apply { putSerializable("blockerType", blockerType) })

    fun actionGlobalFragmentLendingDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_lending_dashboard)

    fun actionGlobalNavigateToCashOutSplash(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigate_to_cash_out_splash)

    fun actionGlobalFragmentEligibilityKycLoading(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_eligibility_kyc_loading)

    fun actionGlobalNavigateToInsightSpending(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigate_to_insight_spending)

    /**
     * The array goes into the Bundle as it is, and nothing here checks whether it is empty.
     */
    fun actionGlobalNavigateToInsightBudgeting(categories: Array<String>): NavDirections =
        WithArgs(R.id.action_global_navigate_to_insight_budgeting, Bundle().apply { putStringArray("categories", categories) })
}
