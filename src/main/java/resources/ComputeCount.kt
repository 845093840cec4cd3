package resources

import app.state.ControllerState

/** The seconds a resend countdown runs (ViewStateUpdateCoroutine counts them down from the timer's start). */
private const val RESEND_WAIT_SECONDS = 30

/**
 * A state's countdown length in seconds, read through ControllerState.count: the full wait once its
 * timer has started, none before.
 */
fun computeCount(state: ControllerState): Int = if (state.timer.result == null) 0 else RESEND_WAIT_SECONDS
