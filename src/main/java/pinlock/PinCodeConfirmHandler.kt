/*
 * Handles the second entry on the confirm screen by comparing it with the passcode kept in state
 * from the set screen.
 */
package pinlock

import androidx.navigation.ActionOnlyNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import app.navigation.NavigationDispatcher
import reducers.PincodeConfirmationValue

class PinCodeConfirmHandler(
    private val fullCode: String,
    private val viewModel: PinLockViewModel,
    private val unlock: Boolean,
    private val currentTimeMillis : Long,
) : (PinLockState) -> Unit {

    override fun invoke(state: PinLockState) {
        // A match saves the passcode. Then unlock, which is passed the biometrics availability,
        // chooses between offering biometrics first and finishing the unlock at once.
        if (fullCode == state.userPinCode) {

            viewModel.appState.setPinCode(fullCode)
            // Setting pinCodeConfirmed makes the next updatePinLockState call run the unlock path
            // of PinLockStateListener, so the unlock completes after the biometrics screen.
            if (unlock) {
                // Navigate to biometrics screen
                (viewModel.navControllerLazy.value as NavigationDispatcher).dispatch(
                    NavInstruction.To(
                        ActionOnlyNavDirections(
                            R.id.action_fragment_pin_lock_to_fragment_use_biometric
                        ),
                    )
                )
                // PreferenceReader.setFlagAction's branch (kind 6).
                viewModel.setState { copy(pinCodeConfirmed = true) }
            } else{
                viewModel.completeUnlock()
            }
        } else {
            viewModel.setState(
                reducer = PincodeConfirmationValue(currentTimeMillis, 2),
            )
        }
    }
}
