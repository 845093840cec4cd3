package lending.brivizo

import au.com.valbetec.home.lending.eligibility.kyc.KycServiceLookup
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel.State
import app.action.Action
import app.state2.BaseViewModel
import kotlin.LazyThreadSafetyMode

class BrivizoViewModel(
    initialState: State
) : BaseViewModel(initialState) {

    /**
     * Each service is resolved once on first access under a lock, then reused by coroutines that
     * cast it.
     */
    val manualIncomeService: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 18))

    val navigator: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 19))

    val payIdService: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 20))

    val loadAccountsAction = Action { AccountsActionCoroutine(this@BrivizoViewModel).invoke() }

    init {
        // Loads the bank accounts whenever the action is triggered
        onAction(loadAccountsAction) { LoadAccountsCoroutine(this@BrivizoViewModel).invoke() }
    }
}
