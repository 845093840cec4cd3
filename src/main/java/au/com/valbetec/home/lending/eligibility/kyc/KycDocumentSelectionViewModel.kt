package au.com.valbetec.home.lending.eligibility.kyc

import app.state.BaseState
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentSelectionViewModel.State
import viewmodel.StateViewModel

class KycDocumentSelectionViewModel(initialState: State) :
    StateViewModel<KycDocumentSelectionViewModel.State>(initialState) {
    /**
     * Null means no document list yet; the fragment renders it as empty.
     */
    data class State(val documentTypes: List<KycDocumentType>? = null) : BaseState

    init {
        /**
         * Runs once, at construction (kind 0 of the merged KycDispatchFunction, held here): the
         * document types are this fixed list in this order, whatever the state held before.
         */
        dispatch { copy(documentTypes = listOf(KycDocumentType.DRIVING_LICENCE, KycDocumentType.PASSPORT, KycDocumentType.MEDICARE_CARD)) }
    }
}
