package app.debug

import analytics.AnalyticsSink
import au.com.valbetec.arch.state.InputUpdate
import au.com.valbetec.arch.state.InputUpdateSource
import au.com.valbetec.debug.view.DebugViewModel

class InputUpdateJob(private val viewModel: BankLinkViewModel) {
    suspend fun update() {
        val state: DebugViewModel.State = viewModel.state as DebugViewModel.State
        val input = state.presetInput
        // Pushes the sink's preset value into the preset input as an update from code.
        val update = InputUpdate(
            (viewModel.analyticsSink.value as AnalyticsSink).presetValue(),
            InputUpdateSource.CODE,
            2
        )
        input.updateValue(update)
    }
}
