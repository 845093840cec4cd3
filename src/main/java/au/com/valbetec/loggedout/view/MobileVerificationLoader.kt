package au.com.valbetec.loggedout.view

import signup.UserInfoFlow
import tasks.runSuspend

/**
 * Runs the user info flow built on this form's view model, passing null as its last argument.
 */
internal suspend fun FormMobileVerification.loadMobileVerification() {
    val viewModel = viewModel
    runSuspend(UserInfoFlow(viewModel, null))
}
