package au.com.valbetec.home.lending.eligibility.kyc.licence.details

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import input.CardNumberInput
import input.ExpiryDateInput
import input.LicenceNumberInput
import strings.getString
import app.state.ActiveState
import app.state.BaseState
import app.licence.LicenceDetailsViewModel
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

/** The licence form's screen view model: app.licence's view model, which holds the form's requests. */
class DriversLicenceDetailsViewModel(initialState: State = State()) : LicenceDetailsViewModel(initialState) {
    /**
     * Default state: all inputs are empty and show their hints, the VIC card is disabled, nothing
     * is loading and there is no error. Because the VIC card starts disabled, VIC users see no
     * card field until the flag is set.
     */
    data class State(
        val licenceNumber: LicenceNumberInput = LicenceNumberInput(
            null, "", getString(R.string.hint_licence_number)
        ),
        val licenceCardNumber: CardNumberInput = CardNumberInput(
            null, "", getString(R.string.hint_card_number)
        ), val licenceExpiryDate: ExpiryDateInput = ExpiryDateInput(
            "", getString(R.string.hint_expiry_date)
        ),
        val isVictoriaCardEnabled: Boolean = false,
        // HomeStateLambda's kind 5 sets it (the licence has no card number).
        val noCardNumber: Boolean = false,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false)
    ) : BaseState, ActiveState, ErrorState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }
}
