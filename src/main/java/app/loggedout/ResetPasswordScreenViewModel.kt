package app.loggedout

import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import app.auth.core.AuthManager
import app.di.DependencyResolver
import app.viewmodel.ViewModelHolder

class ResetPasswordScreenViewModel(
    initialState: ResetPasswordState
) : ViewModelHolder<ResetPasswordState>(initialState) {

    /**
     * Resolved once, on first use, even when several threads read it together.
     */
    val authManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver.get<AuthManager>(AuthManager::class.java, null, null)
    }
}
