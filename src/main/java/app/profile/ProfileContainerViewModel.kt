package app.profile

import app.auth.session.AppConfigurationRepositoryImpl
import app.auth.session.UserPreferences
import app.auth.session.UserRepository
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.api.models.EmailRequest
import au.com.valbetec.network.contracts.LendingService
import app.text.UrlConfigKey
import app.navigation.NavigationDispatcher
import app.navigation.NavigationDispatcherImpl
import app.callback.ConfigRepository
import app.state2.BaseViewModel
import org.koin.core.component.inject
import app.setup.g0_2
import retrofit2.HttpException
import x9.AuthenticationManager

class ProfileContainerViewModel(
    initialState: State
) : BaseViewModel<State>(initialState) {

    /**
     * Koin's inject() is lazy, so each dependency resolves on first access, not at construction.
     */
    val navigationDispatcher: NavigationDispatcher by inject()

    private val kycApiSource: KycApiSource by inject()

    private val lendingApiSource: LendingService by inject()
    private val unauthenticationSource by inject<UnauthenticatedLoginService>()

    private val authenticationManager by inject<AuthenticationManager>()

    val userRepository by inject<UserRepository>()

    private val userPreferences by inject<UserPreferences>()
    val appConfigurationApiSource by inject<ConfigRepository>()

    init {
        // With no saved email the field starts as empty text, never null.
        val savedEmail = userPreferences.email ?: ""
        setState { copy(email = email.copy(value = savedEmail)) }
    }

    /**
     * Only an exact 200 gives true. A 404 HttpException gives false. Any other HttpException or
     * error propagates to the caller.
     */
    suspend fun isEmailRegistered(): Boolean {
        // Reads state once, so the checked email is the one present when the call starts.
        val state = this.state
        return try {
            val response = unauthenticationSource.checkEmail(EmailRequest(state.email.value))
            response.code() == 200
        } catch (throwable: HttpException) {
            // A 404 means no account exists for this email.
            if (throwable.code() == 404) {
                false
            } else {
                throw throwable
            }
        }
    }

    suspend fun getRemoteUrl(): String {
        // Needs an AppConfigurationRepositoryImpl, or the cast throws ClassCastException.
        val urls = (appConfigurationApiSource as AppConfigurationRepositoryImpl)
            .fetchConfiguration(RemoteUrls::class, UrlConfigKey)
        return urls.profileUrl
    }

    companion object {
        @JvmStatic
        fun navigate(
            navigationDispatcher: NavigationDispatcher,
            directions: g0_2,
            transitionType: NavInstruction.TransitionType
        ) {
            // navigationDispatcher must be a NavigationDispatcherImpl, or the cast below throws.
            val to = NavInstruction.To(directions, transitionType)
            (navigationDispatcher as NavigationDispatcherImpl).navigate(to)
        }
    }
}
