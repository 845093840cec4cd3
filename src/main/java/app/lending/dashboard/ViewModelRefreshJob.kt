/*
 * Runs a ViewModelRefreshStep for the view model through CoroutineUtils.run.
 */
package app.lending.dashboard

import app.dispatch3.CoroutineUtils

class ViewModelRefreshJob(private val viewModel: CashOutViewModel) {

    suspend operator fun invoke() =
            CoroutineUtils.run(viewModel, ViewModelRefreshStep(viewModel))
}
