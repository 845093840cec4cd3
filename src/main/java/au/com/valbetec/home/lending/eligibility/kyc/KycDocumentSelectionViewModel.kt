package au.com.valbetec.home.lending.eligibility.kyc

import app.state.BaseState

class KycDocumentSelectionViewModel {
    /**
     * Null means no document list yet; the fragment renders it as empty.
     */
    data class State(val documentItems: List<KycDocumentType>? = null) : BaseState
}
