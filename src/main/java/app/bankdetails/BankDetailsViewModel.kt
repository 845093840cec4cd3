package app.bankdetails

import app.auth.session.UserRepository
import app.flow.StateFlows
import app.state2.BaseViewModel
import au.com.valbetec.home.lending.eligibility.bankdetails.BankDetailsViewModel.State
import au.com.valbetec.network.contracts.LendingService

class BankDetailsViewModel(initialState: State) :
    BaseViewModel<State>(initialState) {

    /**
     * Services are resolved on first use, not at construction; SYNCHRONIZED makes concurrent first
     * access resolve once.
     */
    val lendingService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LendingService>() }
    val userService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserRepository>() }

    val stateFlow = StateFlows(this)
}
