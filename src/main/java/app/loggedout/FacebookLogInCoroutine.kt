/*
 * Signs in with Facebook credentials and routes by the returned user info. A new account gets the
 * Facebook registration state and a pushed navigation into the registration flow, while an
 * existing account goes on to resolve required details.
 */
package app.loggedout

import android.app.Activity
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.loggedout.FlowStartPoint
import au.com.valbetec.loggedout.view.LoginDirections
import app.reducers.LoggedOutReducers

class FacebookLogInCoroutine(
    private val viewModel: SignupViewModel,
    private val activity: Activity,
    private val facebook: Credentials.Facebook
) {
    suspend operator fun invoke() {
        // If login2 throws, neither branch below runs.
        val userInfo = viewModel.userInfoStore.login2(activity, facebook)
        if (userInfo.isAccountCreation) {
            viewModel.setState(LoggedOutReducers.facebookRegistration)
            viewModel.navigator.dispatch(
                NavInstruction.To(
                    direction = LoginDirections.loginToContainerDirections(FlowStartPoint.REGISTER_FACEBOOK),
                    transitionType = NavInstruction.TransitionType.PUSH
                )
            )
        } else {
            viewModel.resolveRequiredDetails()
        }
    }
}
