/*
 * Immutable state for the password reset screen; a null result means no outcome yet, and a null
 * passwordError means no field error.
 */
package app.loggedout

import app.state.BaseState
import au.com.valbetec.loggedout.viewmodel.ResetPasswordViewModel

data class ResetPasswordState(
    val isLoading: Boolean = false,
    val result: ResetPasswordViewModel.State.Result? = null,
    val passwordError: ResetPasswordViewModel.State.PasswordError? = null
) : BaseState
