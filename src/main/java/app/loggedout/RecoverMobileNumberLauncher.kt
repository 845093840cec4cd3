/*
 * Runs the mobile-number recovery through the view model's runRequest, building a new action from
 * the given state on each launch.
 */
package app.loggedout

import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.dispatch3.runRequest

class RecoverMobileNumberLauncher constructor(
        private val viewModel: SignupViewModel,
        private val state: LoggedOutViewModel.State
) {
    suspend fun launch() = viewModel.runRequest { RecoverMobileNumberAction(state, viewModel).run() }
}
