/*
 * Reacts to screen state in two modes: 0 follows the screen being shown, and any other mode
 * unlocks.
 */
package pinlock

import au.com.valbetec.security.viewmodel.PinLockScreens

class PinLockStateListener(
    private val pinLockViewModel: PinLockViewModel,
    private val mode: Int
) : (PinLockState) -> Unit {

    override fun invoke(state: PinLockState)  {
        when (mode) {
            0 -> {
                val identifier = state.pinLockScreens.identifier
                // Validate starts the lockout countdown ticker. Set clears any passcode kept from
                // an earlier entry, so confirmation compares against a fresh one. Confirm needs
                // nothing.
                if (identifier == PinLockScreens.VALIDATE_PIN_CODE.identifier){
                    pinLockViewModel.startCountdown()
                }
                else if (identifier == PinLockScreens.SET_PIN_CODE.identifier) {
                    if (state.userPinCode != ""){
                        // PreferenceReader.clearStringReducer's branch (kind 5).
                        pinLockViewModel.setState { copy(userPinCode = "") }
                    }
                }
            }
            else -> {
                // Either screen clears the failure count and unlock time before unlocking, so the
                // next validation starts without a lockout.
                if (state.pinLockScreens.identifier == PinLockScreens.VALIDATE_PIN_CODE.identifier) {
                    pinLockViewModel.appState.setFailedAttempts(0)
                    pinLockViewModel.appState.setNextAppUnlockTime(0L)
                    pinLockViewModel.completeUnlock()
                } else {
                    pinLockViewModel.appState.setFailedAttempts(0)
                    pinLockViewModel.appState.setNextAppUnlockTime(0L)
                    pinLockViewModel.completeUnlock()
                }
            }
        }
    }
}
