package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentSelectionViewModel.State
import viewmodel.StateViewModel

internal class KycDocumentSelectionViewModel(initialState: State) :
    StateViewModel<KycDocumentSelectionViewModel.State>(initialState) {
    data class State(
        val documentItems: List<KycDocumentTypeRowItem>,
    )

    init {
        /**
         * Runs once, at construction, with this view model passed to KycDispatchFunction.
         */
        dispatch(KycDispatchFunction(this))
    }
}
