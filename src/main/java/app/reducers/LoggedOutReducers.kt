package app.reducers

import app.bank.linking.ValueBox
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel

/** Logged-out state changes (written from FacebookLogInCoroutine, which sets the first). */
object LoggedOutReducers {
    /** A Facebook log-in that creates an account: the registration runs as Facebook's. */
    val facebookRegistration: LoggedOutViewModel.State.() -> LoggedOutViewModel.State = { copy(isFacebookRegistration = true) }

    /**
     * A code the phone read from the SMS by itself, for the code screen to show once (the R8-merged
     * app.ui.StateUpdater mode 10, written at its call in SendSmsLambda; the field it fills keeps its input).
     */
    @JvmStatic
    fun autoRetrievedCode(code: String): LoggedOutViewModel.State.() -> LoggedOutViewModel.State = { copy(autoRetrievedCode = ValueBox(code)) }
}
