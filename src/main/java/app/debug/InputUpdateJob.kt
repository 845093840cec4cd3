/*
 * Copies apiUrl from the view model's debug prefs into the state's url input, marking the update
 * with InputUpdateSource.CODE.
 */
package app.debug

import au.com.valbetec.arch.state.InputUpdate
import au.com.valbetec.arch.state.InputUpdateSource
import au.com.valbetec.debug.view.DebugViewModelState

class InputUpdateJob(private val viewModel: BankLinkViewModel) {
    suspend fun update() {
        val state: DebugViewModelState = viewModel.state as DebugViewModelState
        val input = state.url
        val update = InputUpdate(
            (viewModel.debugPrefs.value as AnalyticsSink).apiUrl,
            source = InputUpdateSource.CODE
        )
        input.updateValue(update)
    }
}
