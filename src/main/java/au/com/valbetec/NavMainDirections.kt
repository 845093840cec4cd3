/*
 * Exposes HomeActivity's graph actions as NavDirections factories. Four pass their arguments to
 * the ActionGlobal* direction classes, which hold the action and its arguments. Two return
 * ActionOnlyNavDirections with no arguments.
 */
package au.com.valbetec

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.overview.Product

/**
 * The global actions of HomeActivity's graph (res/xml/nav_main.xml), as Safe Args writes them for a
 * graph; the argument classes are the ActionGlobal* files beside this one.
 */
object NavMainDirections {

    /**
     * The tour and home entries to eligibility take the same two arguments. They differ only in
     * the direction class, so each starting point keeps its own action.
     */
    fun actionGlobalTourToFragmentEligibility(eligibilityMilestone: EligibilityMilestone, product: Product): NavDirections =
        ActionGlobalTourToFragmentEligibility(eligibilityMilestone, product)

    fun actionGlobalHomeToFragmentEligibility(eligibilityMilestone: EligibilityMilestone, product: Product): NavDirections =
        ActionGlobalHomeToFragmentEligibility(eligibilityMilestone, product)

    fun actionGlobalTourToNavOblaVia(userIntent: UserOblaViaIntent, source: OblaViaSource, product: Product): NavDirections =
        ActionGlobalTourToNavOblaVia(userIntent, source, product)

    /**
     * Unlike the web view actions of the eligibility and bank-linking graphs, this one also
     * carries a title and an externalBrowser flag.
     */
    fun actionGlobalNavWebview(url: String, title: String, externalBrowser: Boolean): NavDirections =
        ActionGlobalNavWebview(url, title, externalBrowser)

    fun actionGlobalNavigateToBrivizo(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navigate_to_brivizo)

    fun actionGlobalNavigateToInsightCategorySelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigate_to_insight_category_selection)
}
