/*
 * Holds the debug screen's state: the login stage, URL and email inputs, a loading session and an
 * error instruction, each with a default so a bare constructor call gives the starting state.
 */
package au.com.valbetec.debug.view

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import app.flow.input.EmailInput
import app.flow.input.FormInput
import input.UrlFormInput
import resources.toStringResource
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Progressive
import app.state.Session

/**
 * As a data class, copy() reuses the existing url and email input objects unless new ones are
 * passed.
 */
data class DebugViewModelState(
        val loginStage: DebugViewModelLoginStage = DebugViewModelLoginStage.NOTHING,
        val url: FormInput = UrlFormInput(R.string.debug_add_url_hint.toStringResource()),
        val email: FormInput = EmailInput(R.id.login_input, R.string.debug_login_hint.toStringResource()),
        val loading: Session = Progressive(false, 0f),
        val errorInstruction: ErrorInstruction = ErrorInstruction(null)
) : BaseState, ActiveState, ErrorState {
    // The state interfaces read the loading state and the error under these names.
    override fun getSession(): Session = loading

    override fun getError(): ErrorInstruction = errorInstruction
}
