/*
 * Builds the navigation action that leads from the PIN lock screen back to itself, carrying the
 * given identifier.
 */
package au.com.valbetec.security.view

import androidx.navigation.NavDirections

object PinLockDirections {
    fun actionPinLockSelf(identifier: String): NavDirections =
        PinLockFragmentDirections.ActionFragmentPinLockSelf(identifier)
}
