/*
 * Reducer that builds the initialised passcode screen state: invoking it on the current state
 * returns a copy with the chosen screen, a time-of-day greeting, initials, the biometric setting
 * and any stored lockout. The failure count and unlock time are read from the view model's
 * appState when the reducer is invoked, not when it is constructed.
 */
package pinlock

import au.com.valbetec.R
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.security.viewmodel.PinLockScreens
import app.bank.linking.ValueBox
import resources.StringResources
import app.dispatch3.CoroutineUtils

class GreetingStateUpdate(
    private val screenIdentifier: String,
    private val hourOfDay: Int,
    private val minuteOfHour: Int,
    private val firstName: String,
    private val lastName: String,
    private val viewModel: PinLockViewModel,
    private val timestampMillis: Long

) : (PinLockState) -> PinLockState {

    override fun invoke(currentState: PinLockState): PinLockState {

        // Any identifier other than these three throws IllegalArgumentException.
        val pinLockScreens = when (screenIdentifier) {
            PinLockScreens.SET_PIN_CODE.identifier -> PinLockScreens.SET_PIN_CODE
            PinLockScreens.CONFIRM_PIN_CODE.identifier -> PinLockScreens.CONFIRM_PIN_CODE
            PinLockScreens.VALIDATE_PIN_CODE.identifier -> PinLockScreens.VALIDATE_PIN_CODE
            else -> throw IllegalArgumentException("Pin Lock identifier is unknown!")
        }

        // An exact hour stays with the earlier period: 12:00 greets morning and 17:00 afternoon,
        // while 12:01 is afternoon and 17:01 evening. Hello is reached only for an hour outside
        // 0..23, which Calendar.HOUR_OF_DAY never yields.
        val greetingMessage = if (hourOfDay in 0..11) {
            StringResources.getFormattedText(R.string.passcode_good_morning_message, firstName).toString()
        } else if (hourOfDay == 12 && minuteOfHour == 0) {
            StringResources.getFormattedText(R.string.passcode_good_morning_message, firstName).toString()
        } else if (12 <= hourOfDay && hourOfDay < 17 || hourOfDay == 17 && minuteOfHour == 0) {
            StringResources.getFormattedText(R.string.passcode_good_afternoon_message, firstName).toString()
        } else if (17 <= hourOfDay && hourOfDay < 24) {
            StringResources.getFormattedText(R.string.passcode_good_evening_message, firstName).toString()
        } else {
            StringResources.getFormattedText(R.string.passcode_hello_message, firstName).toString()
        }


        val userInitials =
            CoroutineUtils.getInitials(personName = PersonName(firstName = firstName, lastName = lastName))

        val biometricEnabled = viewModel.appState.isBiometricEnabled()
        val keyPadDisabled = viewModel.appState.getFailedAttempts() >= 6
        // A stored 0 means no unlock time is recorded, so the current timestamp is used and the
        // field is never 0 after this.
        val nextAppUnlockTime = if (viewModel.appState.getNextAppUnlockTime() != 0L) {
            viewModel.appState.getNextAppUnlockTime()
        } else {
            timestampMillis
        }
        // With 3 stored failures the message says 3 attempts are left (6 minus 3); with no
        // failures it is null.
        val validationErrorMessage = ValueBox(
            PinLockViewModel.errorMessage(viewModel.appState.getFailedAttempts(), timestampMillis, viewModel)
        )

        return currentState.copy(
            stateInitialized = true,
            pinLockScreens = pinLockScreens,
            greetingMessage = greetingMessage,
            userInitials = userInitials,
            biometricEnabled = biometricEnabled,
            keyPadDisabled = keyPadDisabled,
            nextAppUnlockTime = nextAppUnlockTime,
            validationErrorMessage = validationErrorMessage
        )
    }
}
