/*
 * Snapshot check for a Transition: kind 0 yields true only when both current and target state are
 * PostExit, and any other kind reports isRunning().
 */
package app.animation

import motion.Transition

class ExitStateCheck(
    val state: Transition,
    val kind: Int,
) : () -> Any? {

    private fun check(): Any? {
        if (kind == 0) {
            return state.currentState() == NotStartedState.PostExit &&
                state.targetState() == NotStartedState.PostExit
        }
        return state.isRunning()
    }

    override fun invoke(): Any? = check()
}
