package app.reducers

import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel

/** Logged-out state changes (written from FacebookLogInCoroutine, which sets the first). */
object LoggedOutReducers {
    /** A Facebook log-in that creates an account: the registration runs as Facebook's. */
    val facebookRegistration: LoggedOutViewModel.State.() -> LoggedOutViewModel.State = { copy(isFacebookRegistration = true) }
}
