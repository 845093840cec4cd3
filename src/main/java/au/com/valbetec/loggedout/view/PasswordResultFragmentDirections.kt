/*
 * Wraps two argument-free actions from the success and expired results to the terms screen. Each
 * is an ActionOnlyNavDirections, which carries only its id.
 */
package au.com.valbetec.loggedout.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.valbetec.R

/** PasswordResultFragment's actions in nav_loggedout, as Safe Args writes them. */
class PasswordResultFragmentDirections private constructor() {
    companion object {
        fun actionResetPasswordSuccessToResetPasswordTerms(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reset_password_success_to_reset_password_terms)

        fun actionResetPasswordExpiredToResetPasswordTerms(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reset_password_expired_to_reset_password_terms)
    }
}
