package cashout

import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel.State

/** A change of the cash-out flow's state, written as a class (the view model's `dispatch` applies it). */
interface ReductionReducer : (State) -> State
