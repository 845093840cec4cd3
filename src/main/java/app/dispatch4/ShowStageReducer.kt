package app.dispatch4

import app.state.Progressive
import au.com.valbetec.debug.view.DebugViewModelLoginStage
import au.com.valbetec.debug.view.DebugViewModelState

/**
 * A state reducer, its role picked by [kind] as its one caller passes it (written from that caller,
 * app.debug.ShowLoginStageCoroutine): kind 2 shows a stage of the debug menu's login, with its
 * progress (0 to 1) as the screen's loading.
 */
class ShowStageReducer(
    private val stage: DebugViewModelLoginStage,
    private val progress: Float,
    private val kind: Int,
) : (DebugViewModelState) -> DebugViewModelState {

    override fun invoke(state: DebugViewModelState): DebugViewModelState =
        state.copy(loginStage = stage, loading = Progressive(true, progress))
}
