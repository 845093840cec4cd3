package uistate

import app.state.ActiveState
import app.state.Indeterminate
import app.state.Session

/** The screen states' loading, under the names the states use: a [Session], at first [Indeterminate]. */
typealias Loading = Session
typealias LoadingFlag = Indeterminate

/** A state whose [loading] is its session. */
interface LoadingState : ActiveState {
    val loading: Loading
    override fun getSession(): Session = loading
}
