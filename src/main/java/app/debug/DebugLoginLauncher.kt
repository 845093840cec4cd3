/*
 * Builds a stage-reset handler and a DebugLoginJob from the same view model and hands both to
 * CoroutineUtils.runConcurrently. The job's start is the block to run, and the reset handler is
 * passed as a suspend function that takes an Exception.
 */
package app.debug

import android.app.Activity
import android.content.Context
import app.dispatch3.CoroutineUtils

class DebugLoginLauncher(
    private val viewModel: BankLinkViewModel,
    private val activity: Activity,
    private val shouldLink: Boolean,
    private val shouldPrefillKyc: Boolean,
    private val context: Context
) {
    suspend fun launch(): Any? {
        val stageReset: LoginStageResetCoroutine = LoginStageResetCoroutine(viewModel, null)
        val job: DebugLoginJob = DebugLoginJob(
            viewModel,
            activity,
            shouldLink,
            shouldPrefillKyc,
            context
        )
        @Suppress("UNCHECKED_CAST")
        return CoroutineUtils.runConcurrently(viewModel, stageReset as suspend (Exception) -> Any?, job::start)
    }
}
