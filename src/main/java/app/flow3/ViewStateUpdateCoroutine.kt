/*
 * Runs the countdown as one coroutine kept in the binder's loader, so each new state replaces the
 * last.
 */
package app.flow3

import android.widget.TextView
import app.state.ControllerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts the binder's button down from the state's timer start: disabled, showing the seconds
 * left, for [ControllerState.count] seconds, then enabled with its plain text.
 */
class ViewStateUpdateCoroutine(private val binder: ViewStateBinder) {
    operator fun invoke(value: Any?) {
        val state = value as ControllerState
        // Stops the earlier countdown before starting a new one.
        binder.loader?.cancel()
        // A missing root or view ends the call with no countdown; a found view is cached in
        // viewStates.
        val button = binder.viewRef.get()?.let { root ->
            binder.viewStates.getOrPut(binder.secondaryButtonId) { root.findViewById(binder.secondaryButtonId) ?: return }
        } as? TextView ?: return
        val started = state.timer.result
        binder.loader = binder.scopeProvider?.invoke()?.launch {
            // Elapsed time is cut to whole seconds: count 30 started 12.4 s ago leaves 18; no
            // start time leaves 0, so the button is enabled at once.
            var left = if (started == null) 0 else state.count - ((System.currentTimeMillis() - started) / 1000).toInt()
            while (left > 0) {
                button.isEnabled = false
                button.text = button.context.getString(binder.secondaryText,
                    button.resources.getQuantityString(binder.timerTextRes, left, left.toString()))
                delay(1000)
                left--
            }
            button.isEnabled = true
            button.text = button.context.getString(binder.secondaryText, "")
        }
    }
}
