/*
 * Defines two reducers as functions from state to state. Each replaces only the loading field. The
 * email registration reducer first tags the given loading value with the PRIMARY target through
 * withTarget.
 */
package app.slideshow

import app.state.Session as Loadable
import app.state.withTarget
import au.com.valbetec.home.tour.SlideShowViewModelState as State
import au.com.valbetec.loggedout.LoggedOutLoadingTarget
import au.com.valbetec.loggedout.viewmodel.emailregistration.State as EmailRegistrationState

/**
 * Replaces only the loading state, and copy keeps every other State field unchanged.
 */
class SlideShowStateReducer(private val loadingState: Loadable) : (State) -> State {
    override fun invoke(state: State): State = state.copy(loading = loadingState)
}

class EmailRegistrationStateReducer(private val loadingState: Loadable) :
        (EmailRegistrationState) -> EmailRegistrationState {
    override fun invoke(state: EmailRegistrationState): EmailRegistrationState =
            state.copy(loading = loadingState.withTarget(LoggedOutLoadingTarget.PRIMARY))
}
