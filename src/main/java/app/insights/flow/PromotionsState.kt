/*
 * Immutable screen state for the promotions list, exposing its loading session and error through
 * the shared state interfaces. By default it starts in an indeterminate loading session, with an
 * empty list and promotions allowed.
 */
package app.insights.flow

import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.home.profile.promotion.adapteritems.PromotionCard

/**
 * Model class for Profile Promotions.
 */
data class PromotionsState(
    val canAddPromotions: Boolean = true,
    val promotions: List<PromotionCard> = emptyList(),
    val loading: Session = Indeterminate(true),
    val errorInstruction: ErrorInstruction = ErrorInstruction(null)
) : BaseState, ActiveState, ErrorState {
    // The state interfaces read the loading state and the error under these names.
    override fun getSession(): Session = loading

    override fun getError(): ErrorInstruction = errorInstruction


    /**
     * Printed as "State(...)" rather than with the class name, listing all four fields.
     */
    override fun toString(): String =
        "State(canAddPromotions=" + canAddPromotions + ", promotions=" + promotions +
            ", loading=" + loading + ", errorInstruction=" + errorInstruction + ")"
}
