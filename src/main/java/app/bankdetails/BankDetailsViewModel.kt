/*
 * Holds the bank details state and gives subclasses the lending service, the user repository and a
 * StateFlows helper built from this view model.
 */
package app.bankdetails

import app.auth.session.UserRepository
import app.flow.StateFlows
import app.state2.BaseViewModel
import org.koin.core.component.get
import au.com.valbetec.home.lending.eligibility.bankdetails.BankDetailsViewModel.State
import au.com.valbetec.network.contracts.LendingService

open class BankDetailsViewModel(initialState: State) :
    BaseViewModel<State>(initialState) {

    /**
     * Both services are resolved from Koin on the first .value read, and SYNCHRONIZED makes
     * concurrent first reads share one resolution.
     */
    val lendingService = lazy<LendingService>(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val userService = lazy<UserRepository>(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    val stateFlow = StateFlows(this)
}
