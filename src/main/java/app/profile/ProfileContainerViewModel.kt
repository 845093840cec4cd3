package app.profile

import app.auth.session.AppConfigurationRepositoryImpl
import app.auth.session.UserPreferences
import app.auth.session.UserRepository
import app.auth.session.TrackingDispatcher
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.api.models.EmailRequest
import au.com.valbetec.network.contracts.LendingService
import app.navigation.NavigationHost
import app.text.UrlConfigKey
import au.com.valbetec.data.model.RemoteUrls
import app.callback.ConfigStore
import app.state2.BaseViewModel
import org.koin.core.component.inject
import app.setup.LendingFormArgs
import retrofit2.HttpException
import android.app.Activity
import au.com.valbetec.data.model.user.UserDetail
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import au.com.valbetec.arch.auth.AuthenticationManager

class ProfileContainerViewModel(
    initialState: State
) : BaseViewModel<State>(initialState) {

    /**
     * Koin's inject() is lazy, so each dependency resolves on first access, not at construction.
     */
    val navigationDispatcher: NavigationHost by inject()

    val lendingRepository: Lazy<LendingService> = inject()
    private val unauthenticationSource by inject<UnauthenticatedLoginService>()

    val authenticationManager by inject<AuthenticationManager>()

    val userRepository by inject<UserRepository>()

    val userPreferences by inject<UserPreferences>()
    val appConfigurationApiSource by inject<ConfigStore>()
    /** The support chat (Intercom) that the check-e-mail screen's support link logs out of and tracks through. */
    val kycRepository: Lazy<TrackingDispatcher> = inject()

    init {
        // With no saved email the field starts as empty text, never null.
        val savedEmail = userPreferences.emailAddress ?: ""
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
            .fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        return urls.helpPage
    }

    /** Changes the e-mail address to the one typed: true once changed and the verification sent. */
    fun onEmailChanged(activity: Activity): Deferred<Boolean> =
        scope.async { EmailUpdateLauncherJob(this@ProfileContainerViewModel, activity)() }

    /** The menu rows, built again whenever the user's details change (ProfileLoader). */
    fun loadProfile() {
        scope.launch { ProfileLoader(this@ProfileContainerViewModel)(this) }
    }

    /** The menu rows built again for the details at hand: the remote settings (flags) read anew. */
    fun loadSettings() {
        scope.launch { ProfileItemsBuilder(this@ProfileContainerViewModel)(userRepository.userDetailFlow.value) }
    }

    /** Back home once the user's details say the e-mail is verified (BackIfEligibleCoroutine; FormCheckEmail). */
    fun collectState() {
        scope.launch {
            userRepository.userDetailFlow.collect { (BackIfEligibleCoroutine(this@ProfileContainerViewModel, this, null) as suspend (UserDetail) -> Any?)(it) }
        }
    }

    companion object {
        @JvmStatic
        fun navigate(
            navigationDispatcher: NavigationHost,
            directions: LendingFormArgs,
            transitionType: NavInstruction.TransitionType
        ) {
            val to = NavInstruction.To(directions, transitionType)
            navigationDispatcher.navigate(to)
        }
    }
}
