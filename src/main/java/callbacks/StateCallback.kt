package callbacks

import app.loggedout.passcode.PreferenceReader
import kotlinx.coroutines.channels.ReceiveChannel
import pinlock.PinLockState
import pinlock.PinLockViewModel

/**
 * A state step of the passcode lockout countdown (written from its caller,
 * PinLockViewModel.startCountdown, which runs it on every tick as kind 10): once the stored unlock
 * time has passed, the ticker is cancelled, and a lock that has run out (the keypad back on, as
 * PinLockFragment reckons it) gets PreferenceReader's kind 7 reducer, resetScreen, which hides the
 * lock's message. Otherwise the state is returned unchanged.
 */
class StateCallback(
    private val kind: Int,
    private val ticker: ReceiveChannel<Unit>,
    private val viewModel: PinLockViewModel,
) : (PinLockState) -> PinLockState {

    override fun invoke(state: PinLockState): PinLockState {
        if (kind == 10 && System.currentTimeMillis() >= viewModel.appState.getNextAppUnlockTime()) {
            ticker.cancel()
            if (state.keyPadDisabled) return PreferenceReader.forgotFlagReducer.reduceState(state)
        }
        return state
    }
}
