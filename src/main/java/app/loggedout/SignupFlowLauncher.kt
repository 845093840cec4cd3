package app.loggedout

import android.app.Activity
import app.dispatch3.CoroutineUtils

class SignupFlowLauncher(
    private val loggedOutVmClass: SignupViewModel,
    private val isNewUser: Boolean,
    private val activity: Activity
) {
    suspend fun run(): Any? {
        val viewState = loggedOutVmClass.state

        val job = SignupSubmitJob(viewState, isNewUser, loggedOutVmClass, activity)
        // The view state is captured once, when run is called, and the job runs through
        // CoroutineUtils.execute with the view model.
        return CoroutineUtils.execute(loggedOutVmClass) { job.run() }
    }
}
