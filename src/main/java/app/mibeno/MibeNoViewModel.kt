package app.mibeno

import au.com.valbetec.home.lending.eligibility.kyc.KycServiceLookup
import au.com.valbetec.home.others.mibeno.MibeNoViewModel.State
import app.coroutines.UpdateBlockConfig
import app.state2.BaseViewModel

class MibeNoViewModel(initialState: State) :
    BaseViewModel<State>(initialState) {
    /**
     * Each service is looked up once, on first read; SYNCHRONIZED gives concurrent first reads the
     * same value.
     */
    val marketingService: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 24))
    val secondaryService: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 25))

    init {
        // This lazy value is created but never kept
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 26))
    }

    /**
     * FragmentStartLambda launches the marketing load under this state.
     */
    val eventState = UpdateBlockConfig(MibeNoOtherLoader(this))

    val xmasEventState = UpdateBlockConfig(MibeNoValueLoader(this))
}
