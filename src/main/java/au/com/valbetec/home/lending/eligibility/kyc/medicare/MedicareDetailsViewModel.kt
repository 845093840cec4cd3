package au.com.valbetec.home.lending.eligibility.kyc.medicare

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import app.flow.input.CardNumberField
import app.flow.input.DateField
import app.flow.input.PositionField
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import resources.StringResources

/**
 * The Medicare card form's screen view model: app.kyc.state's view model, which holds its
 * preferences, service and requests.
 */
class MedicareDetailsViewModel(initialState: State = State()) : app.kyc.state.MedicareDetailsViewModel(initialState) {

    /**
     * Each field starts with an empty value and a hint resolved from string resources when the state
     * is built. The colour starts empty, the error instruction is null and loading is
     * Indeterminate(false).
     */
    data class State(
        val medicareColour: String = "",
        val medicareCardNumber: CardNumberField = CardNumberField("", StringResources.resolve(R.string.hint_card_number)),
        val medicareCardPosition: PositionField = PositionField(
            "", StringResources.resolve(R.string.hint_position_on_card)
        ),
        val medicareCardDate: DateField = DateField("", StringResources.resolve(R.string.hint_valid_to)),
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false)
    ) : BaseState, ActiveState, ErrorState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }
}
