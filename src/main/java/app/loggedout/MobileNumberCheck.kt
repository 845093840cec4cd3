/*
 * Validates the phone input and asks the view model whether the number is registered. It then sets
 * the shared flag to whether that answer suits the milestone, and throws a typed error when it
 * does not.
 */
package app.loggedout

import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import kotlin.jvm.internal.Ref

class MobileNumberCheck(
    private val milestone: SignupMilestone,
    private val viewState: LoggedOutViewModel.State,
    private val loggedOutVmClass: SignupViewModel,
    private val flag: Ref.BooleanRef,
) {
    suspend fun run() {
        viewState.inputPhoneNumber.validate()
        val isPhoneRegistered = loggedOutVmClass.checkMobileNumberRegistered()

        // Registration milestones need a new number, the others an existing one.
        if (milestone == SignupMilestone.REGISTRATION_MOBILE || milestone == SignupMilestone.RESET_MOBILE ||
            milestone == SignupMilestone.FACEBOOK_REGISTRATION_MOBILE
        ) {
            // The flag is written before the throw, so the caller sees the outcome even on
            // failure. For example, REGISTRATION_MOBILE with a registered number sets the flag to
            // false and then throws PhoneNumberAlreadyExists.
            flag.element = !isPhoneRegistered
            if (isPhoneRegistered) {
                throw AuthenticationErrors.PhoneNumberAlreadyExists
            }
        } else {
            flag.element = isPhoneRegistered
            if (!isPhoneRegistered) {
                throw AuthenticationErrors.UserDoesNotExist
            }
        }

    }
}
