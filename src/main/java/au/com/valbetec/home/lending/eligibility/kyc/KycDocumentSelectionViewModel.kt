package au.com.valbetec.home.lending.eligibility.kyc

import app.state.BaseState
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentSelectionViewModel.State
import viewmodel.StateViewModel

internal class KycDocumentSelectionViewModel(initialState: State) :
    StateViewModel<KycDocumentSelectionViewModel.State>(initialState) {
    /**
     * Null means no document list yet; the fragment renders it as empty.
     */
    data class State(val documentItems: List<KycDocumentTypeRowItem>? = null) : BaseState

    init {
        /**
         * Runs once, at construction, with this view model passed to KycDispatchFunction.
         */
        dispatch(KycDispatchFunction(this))
    }
}
