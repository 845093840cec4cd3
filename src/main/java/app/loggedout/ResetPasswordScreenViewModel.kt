package app.loggedout

import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import au.com.valbetec.arch.auth.AuthenticationManager
import au.com.valbetec.loggedout.viewmodel.ResetPasswordViewModel
import app.viewmodel.ViewModelHolder
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class ResetPasswordScreenViewModel(
    initialState: ResetPasswordState
) : ViewModelHolder<ResetPasswordState>(initialState) {

    /**
     * Resolved once, on first use, even when several threads read it together.
     */
    val authManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get<AuthenticationManager>(AuthenticationManager::class.java, null, null)
    }

    /**
     * Sets [password] as the new password of the account the reset link's [code] is for, once it is
     * given and [confirmation] matches it (otherwise the field error, which ResetPasswordStateHandler
     * shows); the outcome is the state's result (ResetPasswordCoroutine).
     */
    fun resetPassword(code: String, password: String, confirmation: String) {
        val passwordError = when {
            password.isEmpty() -> ResetPasswordViewModel.State.PasswordError.Empty
            password != confirmation -> ResetPasswordViewModel.State.PasswordError.NotMatching
            else -> null
        }
        setState { copy(passwordError = passwordError) }
        if (passwordError != null) return
        scope.launch {
            setState { copy(isLoading = true) }
            try {
                ResetPasswordCoroutine(this@ResetPasswordScreenViewModel, code, password)()
            } finally {
                setState { copy(isLoading = false) }
            }
        }
    }
}
