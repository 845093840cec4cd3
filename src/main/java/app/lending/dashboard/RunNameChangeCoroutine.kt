/*
 * Runs the name-change confirmation through runWithViewModel with the view model and returns
 * whatever that call returns.
 */
package app.lending.dashboard

import app.dispatch3.CoroutineUtils.runRequest as runWithViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RunNameChangeCoroutine(viewModel: CashOutViewModel): Any? {
    return runWithViewModel(viewModel) { ConfirmNameChangeCoroutine(viewModel) };
}
