/*
 * Runs MobileNumberCheck through CoroutineUtils.runConcurrently with the view model and passes
 * ResetFlagOnError as the error handler. Both share the caller's flag, so the check's result and
 * any error reset are seen through it.
 */
package app.loggedout

import app.dispatch3.CoroutineUtils
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import kotlin.jvm.internal.Ref

class MobileCheckLauncher(
    private val milestone: SignupMilestone,
    private val viewState: LoggedOutViewModel.State,
    private val loggedOutVmClass: SignupViewModel,
    private val flag: Ref.BooleanRef,
) {
    suspend fun run(): Any? {
        val resetFlag = ResetFlagOnError(flag)
        val mobileCheck = MobileNumberCheck(milestone, viewState, loggedOutVmClass, flag)
        return CoroutineUtils.runConcurrently(loggedOutVmClass, { e -> resetFlag.run(e) }) { mobileCheck.run() }
    }
}
