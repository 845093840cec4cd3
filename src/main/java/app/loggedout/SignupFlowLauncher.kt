package app.loggedout

import android.app.Activity
import app.actions.ViewModelActions

class SignupFlowLauncher(
    private val loggedOutVmClass: SignupViewModel,
    private val isNewUser: Boolean,
    private val activity: Activity
) {
    suspend fun run(): Any? {
        val viewState = loggedOutVmClass.state

        val job = SignupSubmitJob(viewState, isNewUser, loggedOutVmClass, activity)
        // The view state is captured once, when run is called, and the job runs through
        // execute with the view model (a failure becomes the state's error, the screen's alert).
        return ViewModelActions.execute(loggedOutVmClass) { job.run() }
    }
}
