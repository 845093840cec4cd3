package reducers

import app.bank.linking.ValueBox
import au.com.valbetec.R
import pinlock.PinLockState
import resources.StringResources

/**
 * The passcode screen's state after a confirmation that did not match the first entry (written
 * from its caller, PinCodeConfirmHandler, and the same step in app.ui2.PreferenceWriter's kind 2):
 * the confirmation is reset, the invalid-passcode message and the error flag are posted once, and
 * the time of the attempt is kept as the next unlock time.
 */
class PincodeConfirmationValue(
    private val timestamp: Long,
    private val kind: Int,
) : (PinLockState) -> PinLockState {

    override fun invoke(state: PinLockState): PinLockState = state.copy(
        pinCodeConfirmed = false,
        confirmErrorMessage = ValueBox(StringResources.getText(R.string.passcode_invalid).toString()),
        validationErrorMessage = ValueBox(true),
        nextAppUnlockTime = timestamp,
    )
}
