/*
 * Holds the promo-code screen's state in a BaseViewModel that starts from a default State. The
 * entry fragment collects this State type and reacts to its errorMessage and successEvent.
 */
package au.com.valbetec.home.profile.promotion.enter

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.promotion.PromotionError
import au.com.valbetec.home.profile.promotion.adapteritems.PromotionCard
import app.bank.linking.ValueBox
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.state2.BaseViewModel

class EnterPromoViewModel : BaseViewModel<EnterPromoViewModel.State>(EnterPromoViewModel.State()) {

    /**
     * The defaults describe an idle screen: an empty code, no promotion card, no error and no
     * success event. Loading starts as Indeterminate(false), and the ErrorInstruction holds null.
     */
    data class State(
        val appliedPromoCode: String = "",
        val promotion: PromotionCard? = null,
        val errorMessage: PromotionError? = null,
        val successEvent: ValueBox<Boolean>? = null,
        val loading: Session = Indeterminate(false),
        val errorInstruction: ErrorInstruction = ErrorInstruction(null)
    ) : BaseState, ActiveState, ErrorState {
        // The state interfaces read the loading state and the error under these names.
        override fun getSession(): Session = loading

        override fun getError(): ErrorInstruction = errorInstruction
    }

}
