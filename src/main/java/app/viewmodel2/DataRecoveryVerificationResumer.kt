package app.viewmodel2

import app.coroutines.runInScope
import au.com.valbetec.commonviews.forms.view.DataRecoveryVerificationFragment

suspend fun resumeDataRecoveryVerification(fragment: DataRecoveryVerificationFragment) {
    val viewModel = fragment.viewModel
    // requireActivity throws IllegalStateException before any work is launched if the fragment is
    // not attached.
    val activity = fragment.requireActivity()
    // Wait for the launched work to finish before the next step starts.
    viewModel.launchInContext {
        FetchPhoneCredentialsLauncher(
            viewModel = viewModel,
            activity = activity).launch() }
        .await()
    // Runs only after await returns, and is skipped if await throws.
    runInScope(DataRecoveryResumeBlock(fragment.viewModel))
}
