package app.slideshow

import app.state.Loadable
import au.com.valbetec.home.tour.SlideShowViewModel.State
import au.com.valbetec.loggedout.LoggedOutLoadingTarget
import au.com.valbetec.loggedout.viewmodel.emailregistration.EmailRegistrationViewModel

/**
 * Replaces only session, and copy keeps every other State field unchanged.
 */
class SlideShowStateReducer(private val loadingState: Loadable) : (State) -> State {
    override fun invoke(state: State): State = state.copy(session = loadingState)
}

class EmailRegistrationStateReducer(private val loadingState: Loadable) :
        (EmailRegistrationViewModel.State) -> EmailRegistrationViewModel.State {
    /**
     * The loading state is always passed through withTarget(PRIMARY) before it is stored.
     */
    override fun invoke(state: EmailRegistrationViewModel.State): EmailRegistrationViewModel.State =
            state.copy(loading = loadingState.withTarget(LoggedOutLoadingTarget.PRIMARY))
}
