package au.com.valbetec.security.viewmodel

import app.bank.linking.Identifiable
import au.com.valbetec.R
import resources.StringResources

/**
 * The three passcode screens (written from their callers). identifier is the value PinLockActivity
 * passes as the fragment's argument and the screens compare against; title is the heading the
 * set and confirm screens show.
 */
enum class PinLockScreens(override val identifier: String, private val titleRes: Int) : Identifiable {
    SET_PIN_CODE("set_pin_code", R.string.passcode_set_title),
    CONFIRM_PIN_CODE("confirm_pin_code", R.string.passcode_confirm_title),
    VALIDATE_PIN_CODE("validate_pin_code", R.string.passcode_validate_title);

    val title: String get() = StringResources.getString(titleRes)
}
