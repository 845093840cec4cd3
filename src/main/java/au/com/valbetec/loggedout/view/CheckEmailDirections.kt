/*
 * Gives a static entry point that wraps a reset type into the action from the forgot-email form to
 * the check-email screen.
 */
package au.com.valbetec.loggedout.view

import androidx.navigation.NavDirections
import au.com.valbetec.loggedout.ResetType

object CheckEmailDirections {

    @JvmStatic
    fun checkEmailAction(resetType: ResetType): NavDirections =
        FormLostEmailInputDirections.FragmentEmailForgotToFragmentCheckEmail(resetType)
}
