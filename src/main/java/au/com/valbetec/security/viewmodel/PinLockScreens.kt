package au.com.valbetec.security.viewmodel

import app.bank.linking.Identifiable

/**
 * The three passcode screens (written from their callers). identifier is the value PinLockActivity
 * passes as the fragment's argument and the screens compare against.
 */
enum class PinLockScreens(override val identifier: String) : Identifiable {
    SET_PIN_CODE("set_pin_code"),
    CONFIRM_PIN_CODE("confirm_pin_code"),
    VALIDATE_PIN_CODE("validate_pin_code"),
}
