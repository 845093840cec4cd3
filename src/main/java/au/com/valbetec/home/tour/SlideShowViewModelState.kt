/*
 * Holds slide-show state: optional slides, a full-screen flag, a loading session and an error
 * instruction. The loading session and error instruction are exposed through the state interfaces'
 * getters.
 */
package au.com.valbetec.home.tour

import au.com.valbetec.arch.state.ErrorInstruction
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

data class SlideShowViewModelState(
    val slides: SlideShows? = null,
    val isFullScreen: Boolean = false,
    val loading: Session = Indeterminate(false),
    val errorInstruction: ErrorInstruction = ErrorInstruction(null)
) : BaseState, ActiveState, ErrorState {
    // The state interfaces read the loading state and the error under these names.
    override fun getError(): ErrorInstruction = errorInstruction

    override fun getSession(): Session = loading

    /**
     * Output starts with State rather than the class name that the data-class default would print.
     */
    override fun toString(): String =
        "State(slides=$slides, isFullScreen=$isFullScreen, loading=$loading, errorInstruction=$errorInstruction)"
}
