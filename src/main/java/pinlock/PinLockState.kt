/*
 * Immutable state of the passcode screens; reducers produce each new value with copy.
 */
package pinlock

import au.com.valbetec.security.viewmodel.PinLockScreens
import app.bank.linking.ValueBox
import app.state.BaseState

/**
 * The defaults describe the set screen before GreetingStateUpdate runs: stateInitialized is false,
 * text is empty, there is no lockout, and every ValueBox field is null until a reducer puts one
 * in.
 */
data class PinLockState(
    val stateInitialized: Boolean = false,
    val pinLockScreens : PinLockScreens = PinLockScreens.SET_PIN_CODE,
    val greetingMessage : String = "",
    val userInitials: String = "",
    val userPinCode: String = "",
    val pinCodeConfirmed: Boolean = false,
    val biometricEnabled: Boolean = false,
    val keyPadDisabled: Boolean = false,
    val nextAppUnlockTime: Long = 0L,
    val confirmErrorMessage : ValueBox<*>? = null,
    val validationErrorMessage : ValueBox<*>? = null,
    val shakeView: ValueBox<*>? = null,
    val resetScreen: ValueBox<*>? = null,
    val lockScreenUpdateMessage : ValueBox<*>? = null,
    val currentTimeInMillis: Long = 0L,


    val pincodeSetupCompletedOrVerified: ValueBox<*>? = null,
    val forgotPasscodeTapped: ValueBox<*>? = null,
) : BaseState
