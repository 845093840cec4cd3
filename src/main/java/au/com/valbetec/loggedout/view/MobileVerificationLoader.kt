package au.com.valbetec.loggedout.view

import app.loggedout.UserInfoFlowLambda
import tasks.runSuspend

/**
 * Runs the user info flow built on this form's view model, passing null as its last argument: the codes
 * the phone reads from the SMS by itself go to the state (UserInfoFlowLambda).
 */
internal suspend fun FormMobileVerification.loadMobileVerification() {
    val viewModel = viewModel
    runSuspend(UserInfoFlowLambda(viewModel, null))
}
