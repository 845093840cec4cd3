/*
 * Reducer that stores phone credentials in a state and starts its timer at the current time in
 * milliseconds.
 */
package app.viewmodel2

import app.state.ConnectionResult
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel

// Kind 0 updates a DataRecoveryViewModel.State, any other kind a LoggedOutViewModel.State.
class SetPhoneState<S>(val phone: Credentials.Phone, private val kind: Int) : (S) -> S {
    /**
     * The cast to S is unchecked: a state that does not match the kind throws at the first cast.
     * FetchPhoneCredentials passes kind 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: S): S = when (kind) {
        0 -> (state as DataRecoveryViewModel.State).copy(
            phoneAuthenticationCredentials = phone,
            timer = ConnectionResult(System.currentTimeMillis())
        ) as S
        else -> (state as LoggedOutViewModel.State).copy(
            phoneAuthenticationCredentials = phone,
            timer = ConnectionResult(System.currentTimeMillis())
        ) as S
    }
}
