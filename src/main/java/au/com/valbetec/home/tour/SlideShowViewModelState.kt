package au.com.valbetec.home.tour

import au.com.valbetec.arch.state.ErrorInstruction
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

/**
 * Slides stay null until loaded, and the fragment builds no pager before then.
 */
data class SlideShowViewModelState(
    val slides: SlideShows? = null,
    val isFullScreen: Boolean = false,
    override val loading: Session = Indeterminate(false),
    override val errorInstruction: ErrorInstruction = ErrorInstruction(null)
) : BaseState, ActiveState, ErrorState {

    /**
     * This prints as "State(...)". The fields are listed by hand, so keep it in step with the
     * constructor.
     */
    override fun toString(): String =
        "State(slides=$slides, isFullScreen=$isFullScreen, loading=$loading, errorInstruction=$errorInstruction)"
}
