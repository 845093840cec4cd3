package app.lending.dashboard

import concurrency.runWithViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RunNameChangeCoroutine(viewModel: LendingViewModel): Any? {
    // Returns whatever runWithViewModel yields for the confirmation.
    return runWithViewModel(viewModel) { ConfirmNameChangeCoroutine(viewModel) };
}
