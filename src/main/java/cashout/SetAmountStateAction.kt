/*
 * Reducer that stores the amount as a Currency and the enabled flag in a ValueBox, copying every
 * other state field unchanged.
 */
package cashout

import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel.State
import app.bank.linking.ValueBox

class SetAmountStateAction(private val amount: Int, private  val enabled: Boolean) : ReductionReducer  {
    override fun invoke(state: State): State {
        return state.copy(cashOutValue = Currency(amount), doneWithTraSummeryLoading = ValueBox(enabled))
    }
}
