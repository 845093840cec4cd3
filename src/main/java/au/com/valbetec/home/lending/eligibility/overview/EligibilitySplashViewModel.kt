package au.com.valbetec.home.lending.eligibility.overview

import app.state.BaseState
import app.state2.BaseViewModel

/** A cash-out splash page's view model: the page's content, which its screen puts in from its arguments. */
open class EligibilitySplashViewModel(initialState: State = State()) : BaseViewModel<EligibilitySplashViewModel.State>(initialState) {

    data class State(val screenContent: EligibilityScreenContent? = null) : BaseState
}
