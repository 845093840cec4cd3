package app.budgeting

import au.com.valbetec.data.budget.BudgetResponse
import au.com.valbetec.home.budgeting.BudgetFragment

/**
 * Observes budget API responses and passes a screen context to the fragment's manager.
 *
 * Behaviour depends on [BudgetResponse.requireSetupProcess]:
 *  - `true`  → sets "BudgetLanding"
 *  - `false` → sets "Budgeting"
 */
class BudgetResponseTracker(private val fragment: BudgetFragment) {

    fun track(budgetData: BudgetResponse?) {
        // A null budgetData throws NullPointerException. requireContext throws if the fragment is
        // not attached.
        if (budgetData!!.requireSetupProcess) {
            fragment.homeLazy.value.setContexts(fragment.requireContext(), "BudgetLanding")
        } else {
            fragment.homeLazy.value.setContexts(fragment.requireContext(), "Budgeting")
        }
    }
}
