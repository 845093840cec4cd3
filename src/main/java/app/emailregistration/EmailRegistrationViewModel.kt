/*
 * Holds the email registration form state, decides when each registration milestone's inputs are
 * valid, and turns a completed milestone into a navigation instruction sent to the injected
 * navigation host. navigateForMilestone checks isMilestoneComplete first, so nothing moves until
 * the state's inputs for that step pass validation. Other methods load and store user details, log
 * out of mParticle and return to the ad carousel, or open privacy and terms pages as modal
 * webviews using remotely configured URLs. Collaborators are resolved through Koin injection.
 */
package app.emailregistration

import androidx.navigation.ActionOnlyNavDirections
import au.com.valbetec.arch.auth.AuthenticationManager
import app.auth.session.AuthTokenRepository
import au.com.valbetec.network.auth.AccountManager
import app.auth.session.NavigationController
import app.auth.session.UserPreferences
import app.auth.session.LogoutSuccessListener
import au.com.melnorel.flutterutils.IFlutterUtils
import app.callback.ConfigStore
import app.flow.input.allValid
import app.coroutines.UpdateBlockConfig
import app.state.Session
import app.navigation.DeepLinkInstruction
import app.navigation.NavigationHost
import resources.StringResources
import app.state2.BaseViewModel
import app.text.UrlConfigKey
import au.com.valbetec.R
import au.com.valbetec.arch.auth.UserInfo
import au.com.valbetec.arch.navigation.NavInstruction.To
import au.com.valbetec.arch.navigation.NavInstruction.TransitionType
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.loggedout.BackupMilestone
import au.com.valbetec.loggedout.BackupMilestone.REGISTRATION_EMAIL
import au.com.valbetec.loggedout.BackupMilestone.REGISTRATION_EMAIL_VERIFICATION
import au.com.valbetec.loggedout.BackupMilestone.REGISTRATION_MOBILE
import au.com.valbetec.loggedout.BackupMilestone.REGISTRATION_NAME
import au.com.valbetec.loggedout.api.LoginService
import au.com.valbetec.loggedout.navigateToWebview
import au.com.valbetec.loggedout.view.emailregistration.EmailRegistrationFormDirections
import au.com.valbetec.loggedout.viewmodel.emailregistration.State
import com.mparticle.MParticle
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class EmailRegistrationViewModel(initialState: State) : BaseViewModel<State>(initialState) {

    /**
     * Kept as a Lazy, so the host is resolved only when a method first reads navigator.value to
     * dispatch.
     */
    val navigator: Lazy<NavigationHost> = inject()
    val repository: AuthenticationManager by inject()
    val loginService: LoginService by inject()
    val analytics: NavigationController by inject()
    val sessionStore: UserPreferences by inject()
    private val remoteConfig: ConfigStore by inject()
    private val identityHolder: AccountManager by inject()
    val bankSyncFeature: Lazy<IFlutterUtils> = inject(named("bank_sync"))

    /** The forms' requests run with the primary button's loading state (the state's loading). */
    fun loadingConfig(): UpdateBlockConfig {
        // Each value the config passes in is copied into the state's loading field, so the view
        // sees the request's progress.
        val update: suspend (Session) -> Unit = { loading -> setState { copy(loading = loading) } }
        // The unchecked cast hands the suspend lambda over as an untyped two-argument function, so
        // argument types are no longer checked at this boundary.
        @Suppress("UNCHECKED_CAST")
        return UpdateBlockConfig(update as Function2<Any?, Any?, Any?>)
    }

    suspend fun checkUserDetails(userInfo: UserInfo) {
        val userDetail = repository.getCurrentUser()
        // A null current user also satisfies this check, because isNullOrBlank is true for null,
        // so the given info is written whenever the user is missing, or lacks a phone or an email.
        if (userDetail?.phone.isNullOrBlank() || userDetail?.email.isNullOrBlank()) {
            repository.updateUserInfo(userInfo)
            // A new ID token is fetched only after the update, and only when the update ran.
            repository.fetchIdToken()
        }
    }

    suspend fun fetchUserDetail() {
        val response = loginService.getUserDetail()
        sessionStore.setUserId(response.userDetail.userId)
    }

    /**
     * Logs the user out of mParticle and returns to the ad carousel.
     */
    suspend fun logout() {
        // The cast throws ClassCastException if the injected AccountManager is not also an
        // AuthTokenRepository.
        val user = identityHolder as AuthTokenRepository
        // If MParticle has no instance, the safe calls skip the logout, but navigation to the ad
        // carousel still happens.
        MParticle.getInstance()?.Identity()?.logout()?.addSuccessListener(
            LogoutSuccessListener(
                user
            )
        )
        val instruction = DeepLinkInstruction(R.id.fragment_ad_carousel, null)
        navigator.value.dispatch(instruction)
    }

    suspend fun navigateForMilestone(milestone: BackupMilestone) {
        // Also returns when validation threw, since isMilestoneComplete reports false in that
        // case.
        if (!isMilestoneComplete(milestone)) return

        val currentState = state
        // REGISTRATION_MOBILE and any other milestone produce no direction and return without
        // navigating.
        val direction = when (milestone) {
            REGISTRATION_NAME -> {
                val userDetail = repository.getCurrentUser()
                // A user already known to the repository skips the email step and goes straight to
                // mobile input.
                if (userDetail != null) {
                    ActionOnlyNavDirections(R.id.fragment_name_input_bu_to_fragment_mobile_input_bu)
                } else {
                    ActionOnlyNavDirections(R.id.fragment_name_input_bu_to_fragment_email)
                }
            }
            REGISTRATION_EMAIL -> {
                // A null timer result is passed as 0L.
                EmailRegistrationFormDirections.toEmailVerification(
                    currentState.timer.result ?: 0L,
                    currentState.inputEmail.value
                )
            }
            REGISTRATION_EMAIL_VERIFICATION -> {
                // If either name field is invalid, for example a blank last name, the flow goes
                // back to name input instead of mobile input.
                if (!currentState.inputFirstName.isValid() || !currentState.inputLastName.isValid()) {
                    ActionOnlyNavDirections(R.id.fragment_email_verification_to_fragment_name_input_bu)
                } else {
                    ActionOnlyNavDirections(R.id.fragment_email_verification_to_fragment_mobile_input_bu)
                }
            }
            else -> return
        }

        val instr = To(direction, TransitionType.PUSH)
        navigator.value.dispatch(instr)
    }

    suspend fun openPrivacyPolicy() {
        // The URL set is fetched again on every call, not cached here.
        val urls = remoteConfig.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        val privacyPolicyUrl = urls.privacyPolicy
        val pageTitle = StringResources.getString(R.string.ad_privacy_policy).toString()
        val navigateToWebview = navigateToWebview(privacyPolicyUrl, pageTitle)
        val instr = To(navigateToWebview, TransitionType.MODAL)
        navigator.value.dispatch(instr)
    }

    suspend fun openTermsOfUse() {
        val urls = remoteConfig.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        val termsOfUseUrl = urls.termsOfUse
        val pageTitle = StringResources.getString(R.string.ad_terms_of_use).toString()
        val navigateToWebview = navigateToWebview(termsOfUseUrl, pageTitle)
        val instr = To(navigateToWebview, TransitionType.MODAL)
        navigator.value.dispatch(instr)
    }

    /**
     * Returns true for milestones that have no listed inputs. With REGISTRATION_EMAIL, a valid
     * email and an invalid password give false. Any exception is reported through putError, and
     * the result is then false.
     */
    fun isMilestoneComplete(milestone: BackupMilestone): Boolean {
        try {
            val currentState = state
            return when (milestone) {
                REGISTRATION_NAME ->
                    listOf(currentState.inputFirstName, currentState.inputLastName).allValid()
                REGISTRATION_EMAIL -> listOf(
                    currentState.inputEmail,
                    currentState.inputPassword
                ).allValid()
                REGISTRATION_EMAIL_VERIFICATION -> listOf(currentState.inputVerificationCode).allValid()

                REGISTRATION_MOBILE ->
                    listOf(currentState.inputPhoneNumber).allValid()

                else -> return true
            }
        } catch (e: Exception) {
            putError(e)
        }

        return false
    }
}
