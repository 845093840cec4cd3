/*
 * Reducer for lockout updates, chosen by updateType. Type 0 is sent on each countdown tick and
 * rewrites only lockScreenUpdateMessage. Any other value is sent after a wrong passcode and also
 * refreshes the keypad lock, unlock time, validation error and shake flag. Every message comes
 * from PinLockViewModel.errorMessage, using the stored failure count and the given time.
 */
package pinlock

import app.bank.linking.ValueBox

class LockTimerStateUpdate(
    private val updateType: Int,
    private val currentTimeInMillis: Long,
    private val viewModel: PinLockViewModel

    ) : (PinLockState) -> PinLockState {

    override fun invoke(currentState: PinLockState): PinLockState {
        return when (updateType) {
            0 -> {
                // With six failures and the unlock time 30 s ahead, the minutes round up to 1,
                // which is not above 1, so the text gives seconds instead: 30.
                val lockScreenUpdateMessage = ValueBox(
                    PinLockViewModel.errorMessage(viewModel.appState.getFailedAttempts(), currentTimeInMillis, viewModel)
                )

                currentState.copy(
                    lockScreenUpdateMessage = lockScreenUpdateMessage,
                )
            }
            else -> {
                val validationErrorMessage = ValueBox(
                    PinLockViewModel.errorMessage(viewModel.appState.getFailedAttempts(), currentTimeInMillis, viewModel)
                )
                val shakeView = ValueBox(true)

                currentState.copy(
                    keyPadDisabled = viewModel.appState.getFailedAttempts() >= 6,
                    nextAppUnlockTime = if (viewModel.appState.getNextAppUnlockTime() != 0L) {
                        viewModel.appState.getNextAppUnlockTime()
                    } else {
                        currentTimeInMillis
                    },
                    validationErrorMessage = validationErrorMessage,
                    shakeView = shakeView,
                )
            }
        }
    }
}
