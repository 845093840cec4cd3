package bank.linking

import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel
import au.com.valbetec.home.lending.eligibility.EligibilityViewModel
import au.com.valbetec.home.lending.payid.PayIdViewModel
import app.state.Indeterminate

/**
 * The kinds merged into StateUpdater whose types the build does not hold (moved out, unchanged): the
 * cash-out and PayID states hold a `Loading`, not a Session, and the eligibility container's state
 * holds no loading field.
 */
class StateUpdaterRoles(
    private val transform: Indeterminate,
    private val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            10 -> (o as CashOutViewModel.State).copy(loadingState = transform)
            11 -> (o as EligibilityViewModel.State).copy(loadingState = transform)
            else -> (o as PayIdViewModel.State).copy(loadingState = transform)
        }
    }
}
