/*
 * Runs the email log-in step as a suspending function. It refuses to proceed while the rate-limit
 * state is Blocked, signs in with the given email credentials and resets the stored attempt count.
 * A verified account then goes on to resolve required details, while an unverified one first has a
 * sign-up email requested and is then sent to email verification.
 */
package app.loggedout

import android.app.Activity
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.loggedout.BuFlowStartPoint
import au.com.valbetec.loggedout.view.FormContainerDirections
import au.com.valbetec.security.LoginRateLimitManager
import app.coroutines.ViewModelAsync
import kotlinx.coroutines.flow.first
import app.loggedout.passcode.DisabledState
import app.loggedout.passcode.EnabledState
import app.loggedout.passcode.LoginRateLimitRepository

class EmailLogInCoroutine(
    private val viewModel: SignupViewModel,
    private val activity: Activity,
    private val email: Credentials.Email
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val rateLimitRepository = viewModel.appSettings.value
        // first() suspends until the flow emits once and then stops collecting, so the check below
        // sees a single snapshot of the rate-limit state.
        val passcodeState = rateLimitRepository.scope.first()
        when (passcodeState) {
            is LoginRateLimitManager.State.Blocked ->
                throw AuthenticationErrors.TooManyLogInAttempts
            is EnabledState,
            is DisabledState -> {
                // Allow log in.
            }
        }
        val userInfo = viewModel.userInfoStore.login2(activity, email)
        // Reached only if login2 returned without throwing, so a failed sign-in leaves the
        // recorded attempts in place.
        LoginRateLimitRepository.clearLoginAttempts(rateLimitRepository.preferences)
        // Either verified channel is enough; only an account with neither goes to the verification
        // branch.
        if (userInfo.isEmailVerified || userInfo.isPhoneVerified) {
            viewModel.resolveRequiredDetails()
        } else {
            // Unverified account: request the sign-up email, then continue to email verification.
            val scope = ViewModelAsync.startAsync(viewModel) { EmailSignUpScope(viewModel)() }
            // Awaiting keeps the navigation below from starting before the sign-up email request
            // completes.
            scope.await()
            viewModel.navigator.dispatch(
                NavInstruction.To(
                    direction = FormContainerDirections.toFormContainerDirections(
                        startPoint = BuFlowStartPoint.EMAIL_VERIFICATION,
                        emailAddress = viewModel.state.inputEmail.value,
                        entryInstant = System.currentTimeMillis()
                    )
                )
            )
        }
    }
}
