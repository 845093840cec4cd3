/*
 * Drives the logged-out sign-up and log-in screens. Each form step is checked by
 * validateMilestone, which may ask the backend whether an e-mail or mobile number is already
 * registered, and then navigateToMilestone pushes the next screen through the shared
 * NavigationHost. Phone sign-in sends a code through the AuthenticationManager and keeps the
 * returned credentials in state. Facebook sign-in gets the account's e-mail from the Graph API.
 * After sign-in, resolveRequiredDetails either reopens the registration form or records the next
 * navigation state. Every state change goes through reduce on LoggedOutViewModel.State, and the
 * loading indicators are driven by UpdateBlockConfig callbacks that write either loading or
 * mobileLoading.
 */
package app.loggedout

import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import au.com.valbetec.arch.auth.Credentials
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.ServerProtocol
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.auth.UserInfo
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.startup.RequiredUserDetail
import au.com.valbetec.data.NavigationState
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.data.model.user.UserDetail
import au.com.valbetec.loggedout.BuFlowStartPoint
import au.com.valbetec.loggedout.FlowStartPoint
import au.com.valbetec.loggedout.FlowType
import au.com.valbetec.loggedout.LoggedOutLoadingTarget
import au.com.valbetec.loggedout.ResetType
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.api.LoginService
import au.com.valbetec.loggedout.navigateToWebview
import au.com.valbetec.loggedout.view.CheckEmailDirections
import au.com.valbetec.loggedout.view.EmailLoginToForgotAction
import au.com.valbetec.loggedout.view.FormContainerDirections
import au.com.valbetec.loggedout.view.FormContainerFragmentArgs
import au.com.valbetec.loggedout.view.LoggedOutDirections
import au.com.valbetec.loggedout.view.emailregistration.EmailRegistrationContainerFragmentArgs
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.api.models.EmailRequest
import au.com.valbetec.network.api.models.MobileNumberRequest
import au.com.valbetec.security.LoginType
import app.analytics.trackScreen
import au.com.valbetec.arch.auth.AuthenticationManager
import app.auth.session.NavigationController
import app.auth.session.TrackingDispatcher
import app.auth.session.UserPreferences
import app.auth.session.UserRepository
import app.auth.session.UserRepositoryImpl
import app.callback.ConfigStore
import app.concurrency.launchAsync
import app.loggedout.passcode.LoginRateLimitRepository
import app.coroutines.UpdateBlockConfig
import app.flow.input.allValid
import logging.Logger.logError
import app.navigation.DeepLinkInstruction
import app.navigation.NavigationHost
import app.profile.delete.ViewStateReducer
import app.bank.linking.LazyState
import app.bank.linking.ValueBox
import au.com.valbetec.arch.state.ErrorInstruction
import resources.res
import app.state.Session
import app.state2.BaseViewModel
import app.text.OnboardingShowBackupFlowKey
import app.text.RequirePasscodeSetupKey
import app.text.UrlConfigKey
import kotlinx.coroutines.Deferred
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * ViewModel for Signup flows
 */
class SignupViewModel(initialState: LoggedOutViewModel.State) : BaseViewModel<LoggedOutViewModel.State>(initialState) {
    /**
     * Koin's inject() resolves each dependency lazily, on the first access to the property, not
     * when the ViewModel is built.
     */
    val loginService: LoginService by inject()
    val unauthenticatedLoginService: UnauthenticatedLoginService by inject()
    val loginStateStore: UserPreferences by inject()
    /**
     * The same instance is exposed publicly as userInfoStore; inside this class it sends codes,
     * updates user info and refreshes ID tokens.
     */
    private val firebaseAuthManager: AuthenticationManager by inject()
    /** The sign-in, under the name the sign-up jobs use. */
    val userInfoStore: AuthenticationManager get() = firebaseAuthManager
    val flowPreferences: NavigationController by inject()
    val navigator: NavigationHost by inject()
    private val analyticsTracker: TrackingDispatcher by inject()
    /**
     * Held as a Lazy rather than delegated with by, so callers read appSettings.value, and
     * resolution happens only then.
     */
    val appSettings: Lazy<LoginRateLimitRepository> = inject()
    private val remoteConfigManager: ConfigStore by inject()

    /**
     * Supplies the UserDetail that resolveRequiredDetails checks for missing fields.
     */
    private val userDetailStore: UserRepository by inject()
    /**
     * Called right after userDetailStore in resolveRequiredDetails, with the same arguments; its
     * result is not used.
     */
    private val signupStateStore: UserRepositoryImpl by inject()

    /**
     * Also an undelegated Lazy, resolved on the first read of pendingState.value.
     */
    val pendingState: Lazy<LazyState> = inject()


    init {
        // Applied once, at construction, so this reducer runs before any later reduce from the
        // methods below.
        reduce(ViewStateReducer.loggedOutAdsLoaded.typed())
    }

    /** The carousel's background colour, as the pages scroll. */
    fun dispatchBackgroundColor(color: Int) = reduce { copy(currentAdBackgroundColor = color) }

    /** Starts the code screen's resend countdown now. */
    fun startResendTimer() = reduce(ViewStateReducer.loggedOutTimestamp.typed())

    /**
     * Returns false either when a field check fails or when any exception is thrown. An exception
     * is also logged and stored as errorInstruction, so the form can show it; a plain invalid
     * result sets no error.
     */
    suspend fun validateMilestone(milestone: SignupMilestone): Boolean {
        // Stays true for steps that only call require() or that have nothing to check (BACKUP), so
        // those pass unless require() throws.
        var valid = true
        with(state) {
            try {
                when (milestone) {
                    // The regular and Facebook name steps share one rule: both the first and last
                    // name inputs must be valid.
                    SignupMilestone.REGISTRATION_NAME,
                    SignupMilestone.FACEBOOK_REGISTRATION_NAME -> {
                        valid = listOf(inputFirstName, inputLastName).allValid()
                    }
                    SignupMilestone.REGISTRATION_EMAIL -> {
                        // Checked before the backend call, so an unusable address fails here
                        // without a network request.
                        inputEmail.require()
                        // EmailInUseCheck throws EmailInUse when the address is taken; the catch
                        // below turns that into an error state (the form's alert) and a false result.
                        val emailMilestoneFlow = launchInContext(createPrimaryLoadingFlow()) {
                            EmailInUseCheck(this@SignupViewModel).run()
                        }
                        // Waiting here means a failure inside the launched block becomes an
                        // exception from await(), which the catch below handles in this call.
                        emailMilestoneFlow.await()
                    }
                    SignupMilestone.REGISTRATION_MOBILE,
                    SignupMilestone.LOGIN_MOBILE,
                    SignupMilestone.RESET_MOBILE,
                    SignupMilestone.FACEBOOK_REGISTRATION_MOBILE -> {
                        // The check runs under the primary loading indicator. valid is set inside
                        // the block and read only after await(), so the await must stay before the
                        // return.
                        val mobileMilestoneFlow = launchInContext(createPrimaryLoadingFlow()) {
                            // True when the backend answers 200 for the entered number, false on a
                            // 404; any other HTTP failure propagates to the catch.
                            val numberRegistered = checkMobileNumberRegistered()
                            // Login and reset need a registered number, registration needs an unused one
                            valid = when (milestone) {
                                SignupMilestone.LOGIN_MOBILE,
                                SignupMilestone.RESET_MOBILE -> numberRegistered
                                else -> !numberRegistered
                            }
                            // The refusal as the error the form's dialog shows (MobileNumberCheck's).
                            if (!valid) {
                                throw if (numberRegistered) AuthenticationErrors.PhoneNumberAlreadyExists else AuthenticationErrors.UserDoesNotExist
                            }
                        }
                        // Example: LOGIN_MOBILE with an unregistered number gives numberRegistered
                        // false, so valid is false and UserDoesNotExist is thrown; the catch
                        // stores it and returns false.
                        mobileMilestoneFlow.await()
                    }
                    SignupMilestone.LOGIN_MOBILE_FORGOT -> {
                        // The lost-mobile form needs both the previous number and the e-mail to be
                        // valid before the check-email screen opens.
                        valid = listOf(inputPreviousPhoneNumber, inputEmail).allValid()
                    }
                    SignupMilestone.LOGIN_EMAIL_FORGOT -> {
                        inputForgotEmail.require()
                    }
                    SignupMilestone.LOGIN_EMAIL -> {
                        valid = listOf(inputEmail, inputPassword).allValid()
                    }
                    SignupMilestone.REGISTRATION_MOBILE_VERIFICATION,
                    SignupMilestone.LOGIN_MOBILE_VERIFICATION,
                    SignupMilestone.RESET_MOBILE_VERIFICATION -> inputVerificationCode.require()
                    // Nothing is checked for BACKUP, so it always validates as true.
                    SignupMilestone.BACKUP -> {}
                }
            } catch (error: Exception) {
                // The exception is logged and then wrapped for the UI; the early return skips the
                // valid value, so any error always yields false.
                logError(error)
                reduce { copy(errorInstruction = ErrorInstruction(ValueBox(error))) }
                return false
            }
        }
        return valid
    }

    /**
     * Does nothing when validation fails; the user then sees the error stored by
     * validateMilestone. Milestones with no case below, such as the verification steps,
     * LOGIN_EMAIL and BACKUP, validate but dispatch no navigation.
     */
    suspend fun navigateToMilestone(milestone: SignupMilestone) {
        if (!validateMilestone(milestone)) return

        var navAction: NavDirections? = null

        when (milestone) {
            SignupMilestone.REGISTRATION_NAME -> {
                navAction = ActionOnlyNavDirections(R.id.fragment_name_to_fragment_email)
            }
            SignupMilestone.REGISTRATION_EMAIL -> {
                navAction = LoggedOutDirections.emailInputToMobileDirections(FlowType.REGISTRATION)
            }
            SignupMilestone.REGISTRATION_MOBILE -> {
                navAction = LoggedOutDirections.mobileToVerificationDirections(FlowType.REGISTRATION)
            }
            SignupMilestone.LOGIN_MOBILE -> {
                navAction = LoggedOutDirections.mobileToVerificationDirections(FlowType.LOGIN)
            }
            SignupMilestone.RESET_MOBILE -> {
                navAction = LoggedOutDirections.mobileToVerificationDirections(FlowType.RESET)
            }
            SignupMilestone.LOGIN_MOBILE_FORGOT -> {
                navAction = LoggedOutDirections.lostMobileToCheckEmailDirections(ResetType.MOBILE)
            }
            SignupMilestone.LOGIN_EMAIL_FORGOT -> {
                navAction = CheckEmailDirections.checkEmailAction(ResetType.PASSWORD)
            }
            SignupMilestone.FACEBOOK_REGISTRATION_NAME -> {
                navAction = LoggedOutDirections.nameToMobileDirections(FlowType.FACEBOOK_REGISTRATION)
            }
            SignupMilestone.FACEBOOK_REGISTRATION_MOBILE -> {
                // Launched without waiting, so the ID-token refresh runs alongside the detail
                // upload rather than before it.
                launch { firebaseAuthManager.fetchIdToken() }
                // The Facebook account's names and number (no SMS code for it) go to the backend first.
                PutUserDetailJob(this).run()
                // This path has no NavDirections; routing comes from resolveRequiredDetails, so
                // navAction stays null and nothing is pushed below.
                resolveRequiredDetails()
            }
            else -> {}
        }

        // If there's a NavAction option, chuck it in the queue
        if (navAction != null) {
            // Every navigation in this method is a PUSH, so the previous step stays on the back
            // stack.
            navigator.dispatch(
                    NavInstruction.To(
                            direction = navAction,
                            transitionType = NavInstruction.TransitionType.PUSH
                    )
            )
        }
    }

    /**
     * Pushes the forgotten-details screen from the e-mail log-in; the false argument is passed to
     * EmailLoginToForgotAction as it stands.
     */
    fun openSignupScreen() {
        navigator.dispatch(
                NavInstruction.To(
                        direction = EmailLoginToForgotAction(false),
                        transitionType = NavInstruction.TransitionType.PUSH
                )
        )
    }

    /** The e-mail log-in's "forgot your details": the forgotten-password form. */
    fun onForgotDetails() = openSignupScreen()

    /**
     * Reads the remote-config flag on each call, so the choice between the two registration
     * containers follows the latest fetched value.
     */
    suspend fun showRegistrationForm() {
        val showBackupFlow = remoteConfigManager.fetchConfiguration(Boolean::class, OnboardingShowBackupFlowKey.INSTANCE)
        if (showBackupFlow) {
            // Opens the alternative container by deep link, with a REGISTER start point and the
            // empty-string and zero arguments its args class takes.
            navigator.dispatch(
                    DeepLinkInstruction(
                            deepLinkNavId = R.id.fragment_form_container_bu,
                            bundle = EmailRegistrationContainerFragmentArgs(BuFlowStartPoint.REGISTER, "", 0L).toBundle()
                    )
            )
        } else {
            navigator.dispatch(
                    DeepLinkInstruction(
                            deepLinkNavId = R.id.fragment_form_container,
                            bundle = FormContainerFragmentArgs(FlowStartPoint.REGISTER).toBundle()
                    )
            )
        }
    }

    /**
     * Makes the same remote-config choice as showRegistrationForm, but pushes from the current
     * form container instead of deep linking, so the back stack keeps the sheet's origin.
     */
    suspend fun openSignupBottomSheet() {
        val showBackupFlow = remoteConfigManager.fetchConfiguration(Boolean::class, OnboardingShowBackupFlowKey.INSTANCE)
        if (showBackupFlow) {
            navigator.dispatch(
                    NavInstruction.To(
                            direction = FormContainerDirections.toFormContainerBu(BuFlowStartPoint.REGISTER),
                            transitionType = NavInstruction.TransitionType.PUSH
                    )
            )
        } else {
            navigator.dispatch(
                    NavInstruction.To(
                            direction = FormContainerDirections.toFormContainer(FlowStartPoint.REGISTER),
                            transitionType = NavInstruction.TransitionType.PUSH
                    )
            )
        }
    }

    /**
     * The URL comes from remote config on each call and the title from a string resource; the web
     * view opens as a MODAL.
     */
    suspend fun openTermsOfUse() {
        navigator.dispatch(
                NavInstruction.To(
                        direction = navigateToWebview(
                        remoteConfigManager.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE).termsOfUse,
                        R.string.ad_terms_of_use.res().toString()
                        ),
                        transitionType = NavInstruction.TransitionType.MODAL
                )
        )
    }

    /**
     * Works like openTermsOfUse, but uses the privacyPolicy URL and its own title string.
     */
    suspend fun openPrivacyPolicy() {
        navigator.dispatch(
                NavInstruction.To(
                        direction = navigateToWebview(
                        remoteConfigManager.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE).privacyPolicy,
                        R.string.ad_privacy_policy.res().toString()
                ),
                        transitionType = NavInstruction.TransitionType.MODAL
                )
        )
    }

    /**
     * Facebook's token signs in (FacebookLogInScope) under the account's e-mail, which Facebook's
     * Graph `me` gives for it; a token that gives none is refused. The request goes on a connection
     * opened here: the SDK's own sets chunked streaming on a GET without output, which the JVM's
     * HttpURLConnection (the host under Robolectric) refuses before sending (ProtocolException).
     */
    suspend fun logInWithFacebook(activity: Activity, token: AccessToken) {
        // The blocking network round trip runs on the IO dispatcher, and the suspend call resumes
        // with the single response.
        val me = withContext(Dispatchers.IO) {
            // The request object asks for the email field too, so the SDK parses the response
            // against a me request with the same parameters as the URL.
            val request = GraphRequest.newMeRequest(token, null).apply { parameters = Bundle().apply { putString("fields", "email") } }
            // The URL repeats the fields and the access token as query parameters, because the
            // hand-opened connection carries only what the URL holds.
            val url = Uri.parse(ServerProtocol.getGraphUrlBase()).buildUpon().appendPath(FacebookSdk.getGraphApiVersion()).appendPath("me")
                .appendQueryParameter("fields", "email").appendQueryParameter("access_token", token.token).build()
            // single() fails unless exactly one response comes back for the one request sent.
            GraphRequest.executeConnectionAndWait(URL(url.toString()).openConnection() as HttpURLConnection, listOf(request)).single()
        }
        // A missing JSON body or a missing field both end up null or empty here, and both take the
        // refusal branch below.
        val email = me.getJSONObject()?.optString("email")
        // The SDK's own error is preferred when there is one; otherwise InvalidCredentials is
        // shown.
        if (email.isNullOrEmpty()) reduce { copy(errorInstruction = ErrorInstruction(ValueBox(me.error?.exception ?: AuthenticationErrors.InvalidCredentials))) }
        else FacebookLogInScope(this, activity, Credentials.Facebook(email, token.token))()
    }

    /** The mobile screen's switch to e-mail log-in, where the flow offers it. */
    fun switchToEmailLogin(hasEmailLoginOption: Boolean) {
        // When the flow does not offer e-mail log-in, this does nothing.
        if (hasEmailLoginOption) navigator.dispatch(DeepLinkInstruction(R.id.fragment_email_login, null))
    }

    /**
     * Unlike registration, log-in always uses the standard form container; no remote-config flag
     * is read.
     */
    fun showLoginForm() {
        navigator.dispatch(
                DeepLinkInstruction(
                        deepLinkNavId = R.id.fragment_form_container,
                        bundle = FormContainerFragmentArgs(FlowStartPoint.LOGIN).toBundle()
                )
        )
    }

    /**
     * Collects every missing detail first; any entry at all sends the user back to the
     * registration form, and only a complete profile routes on by login type.
     */
    suspend fun resolveRequiredDetails() {
        // Home follows when the e-mail setup is complete (LoggedOutBinder 0), the passcode setup when the phone's is (1).
        val registrationFlag: LoggedOutViewModel.State.() -> LoggedOutViewModel.State = ViewStateReducer.loggedOutSetFlagTrue.typed()

        // User details are reloaded first so canSkipOblaVia and intercomHmac are current
        // before routing.
        loadUserDetails()

        // Fetches the UserDetail that the completeness checks below test.
        val userDetail: UserDetail = userDetailStore.execute(false, 0L)
        signupStateStore.execute(false, 0L)
        val requiredDetails = mutableListOf<RequiredUserDetail>()

        // A missing first or last name counts once, as NAME.
        if (userDetail.firstName.isEmpty() || userDetail.lastName.isEmpty()) {
            requiredDetails.add(RequiredUserDetail.NAME)
        }
        if (userDetail.mobile.isEmpty()) {
            requiredDetails.add(RequiredUserDetail.PHONE_NUMBER)
        }
        // The navigation controller's isNavigating flag alone adds RESET_NUMBER, whatever the user
        // details hold.
        if (flowPreferences.isNavigating) {
            requiredDetails.add(RequiredUserDetail.RESET_NUMBER)
        }
        // Only required if they login using email credentials.
        if (loginStateStore.loginType == LoginType.EMAIL_AUTHENTICATED_USER.type && !userDetail.emailVerified) {
            requiredDetails.add(RequiredUserDetail.EMAIL_VERIFICATION)
        }

        // Example: a phone user with both names, a mobile number and isNavigating false has no
        // required details, so the flow falls through to the phone branch.
        if (requiredDetails.isNotEmpty()) {
            showRegistrationForm()
        } else when (loginStateStore.loginType) {
            // These three login types share one outcome: the bank-screen state is recorded, then
            // the registration flag is set.
            LoginType.EMAIL_AUTHENTICATED_USER.type,
            LoginType.EMAIL_LINK_AUTHENTICATED_USER.type,
            LoginType.FACEBOOK_AUTHENTICATED_USER.type -> {
                flowPreferences.setNavigationState(NavigationState.BANK_SCREEN_SHOWN)
                reduce(registrationFlag)
            }
            // Phone users are sent to passcode setup only when the remote RequirePasscodeSetupKey
            // flag is true; otherwise they get the same outcome as e-mail users.
            LoginType.PHONE_AUTHENTICATED_USER.type -> {
                // Read from remote config at routing time, not cached in this class.
                val shouldForcePinSetup: Boolean = remoteConfigManager.fetchConfiguration(Boolean::class, RequirePasscodeSetupKey.INSTANCE)
                when {
                    shouldForcePinSetup -> {
                        flowPreferences.setNavigationState(NavigationState.PIN_SETUP_SHOWN)
                        reduce(ViewStateReducer.loggedOutSetFlagTrueAlt.typed())
                    }
                    else -> {
                        flowPreferences.setNavigationState(NavigationState.BANK_SCREEN_SHOWN)
                        reduce(registrationFlag)
                    }
                }
            }
        }
    }

    /**
     * Start the requested [SignupMilestone] without attempting to navigate
     */
    fun startMilestoneFlow(milestone: SignupMilestone, activity: FragmentActivity): Deferred<*> {
        // Facebook registration sends no SMS code, so an empty, already-launched job is returned,
        // and callers can still await it.
        if (milestone == SignupMilestone.FACEBOOK_REGISTRATION_MOBILE) {
            return scope.launchAsync { }
        }
        // The verification screens show their own indicator (mobileLoading); every other milestone
        // uses the primary one.
        val loadingFlow = when (milestone) {
            SignupMilestone.REGISTRATION_MOBILE_VERIFICATION,
            SignupMilestone.LOGIN_MOBILE_VERIFICATION,
            SignupMilestone.RESET_MOBILE_VERIFICATION ->
                createLoadingFlow(LoggedOutLoadingTarget.SECONDARY)
            else ->
                createPrimaryLoadingFlow()
        }
        return launchInContext(loadingFlow) {
            // Sends the code to the entered number; a require() failure or a sign-in failure ends
            // the returned Deferred with that exception.
            val credentials = firebaseAuthManager.signInWithPhoneNumber(activity, state.inputPhoneNumber.require())
            // The sent code's credentials, which the code screen's submit signs in with.
            reduce { copy(phoneAuthenticationCredentials = credentials) }
            // Attaches the number the credentials carry to the signed-in user, unless that user
            // already has both a phone and an e-mail.
            ensureUserInfo(UserInfo(phone = credentials.phoneNumber))
        }
    }

    /**
     * Returns early only when the current user has a non-blank phone and a non-blank e-mail. A
     * null user, or one missing either field, gets userInfo written and then a fresh ID token
     * fetched.
     */
    suspend fun ensureUserInfo(userInfo: UserInfo) {
        val user = firebaseAuthManager.getCurrentUser()

        if (!user?.phone.isNullOrBlank() && !user?.email.isNullOrBlank()) {
            return
        }

        firebaseAuthManager.updateUserInfo(userInfo)

        // The token is refreshed after the update, so a later backend call carries the new user
        // info.
        firebaseAuthManager.fetchIdToken()
    }

    /**
     * Copies two fields from the backend's user detail into the login preferences;
     * resolveRequiredDetails relies on them being current before it routes.
     */
    suspend fun loadUserDetails() {
        val userResponse = loginService.getUserDetail()
        loginStateStore.canSkipOblaVia = userResponse.userDetail.canSkipOblaVia
        loginStateStore.intercomHmac = userResponse.userDetail.intercomHmac
    }

    /**
     * True only for an HTTP 200 answer; an HttpException with code 404 gives false, and any other
     * HTTP error is rethrown to the caller.
     */
    suspend fun checkEmailRegistered(): Boolean {
        return with(state) {
            try {
                // A non-200 code that does not throw also yields false, because only an exact
                // HTTP_OK match counts.
                val emailAvailable =  unauthenticatedLoginService.checkEmail(EmailRequest(inputEmail.require())).code() == HttpURLConnection.HTTP_OK
                emailAvailable
            } catch (exception: HttpException) {
                // Only 404 is mapped to a result; every other status reaches the caller, for
                // example validateMilestone's catch.
                when (exception.code()) {
                    404 -> {
                        return false
                    }
                    else -> {
                        throw exception
                    }
                }
            }
        }
    }

    /**
     * Same contract as checkEmailRegistered: 200 means true, a 404 HttpException means false, and
     * any other HTTP error is rethrown.
     */
    suspend fun checkMobileNumberRegistered(): Boolean {
        return with(state) {
            try {
                // Only the local part of the entered number is sent, as PhoneNumber derives it.
                val numberAvailable =
                        unauthenticatedLoginService.checkMobileNumber(
                                MobileNumberRequest(PhoneNumber(inputPhoneNumber.require()).localNumber)
                        ).code() == HttpURLConnection.HTTP_OK
                numberAvailable
            } catch (exception: HttpException) {
                when (exception.code()) {
                    404 -> {
                        return false
                    }
                    else -> {
                        throw exception
                    }
                }
            }
        }
    }

    /**
     * Records a screen view under tag through the injected tracking dispatcher.
     */
    fun logScreenEvent(tag: String) {
        analyticsTracker.trackScreen(tag)
    }

    /** Tracks the event [name] (the check-e-mail modal's reset type). */
    fun logEvent(name: String) = org.koin.java.KoinJavaComponent.get<app.bank.linking.TrackingSink>(app.bank.linking.TrackingSink::class.java)
        .trackEvent(au.com.valbetec.arch.TrackingElement.Event(au.com.valbetec.arch.EventIdentifier.ButtonTapped(object : app.bank.linking.Identifiable { override val identifier = name })))

    /**
     * Loading configuration that drives the primary loading indicator
     */
    fun createPrimaryLoadingFlow(): UpdateBlockConfig {
        return createLoadingFlow(LoggedOutLoadingTarget.PRIMARY)
    }

    /**
     * Builds a callback that writes each loading Session it receives into the field for
     * blockTarget: loading for PRIMARY, mobileLoading for anything else.
     */
    private fun createLoadingFlow(blockTarget: LoggedOutLoadingTarget): UpdateBlockConfig {
        val update: suspend (Session) -> Unit = { loading: Session ->
            reduce {
                if (blockTarget == LoggedOutLoadingTarget.PRIMARY) {
                    copy(loading = loading)
                } else {
                    copy(mobileLoading = loading)
                }
            }
        }
        // A suspend lambda of one parameter is a Function2 that takes the continuation as its
        // second argument, which is why this cast to UpdateBlockConfig's untyped Function2 type is
        // needed.
        @Suppress("UNCHECKED_CAST")
        return UpdateBlockConfig(update as Function2<Any?, Any?, Any?>)
    }
}
