package au.com.valbetec.loggedout.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import au.com.valbetec.R
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.loggedout.view.emailregistration.EmailRegistrationFormEmail
import au.com.valbetec.loggedout.view.emailregistration.EmailRegistrationFormMobile
import au.com.valbetec.loggedout.view.emailregistration.EmailRegistrationFormName
import com.google.android.material.textfield.TextInputLayout
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.LoggedOutOnStandIn
import testing.shownAlert
import stubs.server.FacebookGraphServer

/**
 * The forms the carousel opens: log-in with a mobile number and its SMS code (Login: the number screen,
 * the code screen for a registered number, the code signs in), and the classic registration (Create
 * account: name, a free e-mail, a free number, its code, then the account is submitted).
 */
@RunWith(RobolectricTestRunner::class)
class LoggedOutFormsTest : LoggedOutOnStandIn() {

    private fun LoggedOutActivity.mobileScreen(): FormMobileInput? = screen()

    /** A user the sign-in stand-in knows by [number] and the backend stand-in has with details. */
    private fun registerByPhone(number: String, firstName: String = "Sam", lastName: String = "Lee") {
        signInByPhone(number)
        runBlocking { check(signedInLoginService().putUserDetail(BuPutUserDetailRequest(firstName, lastName, number)).isSuccessful) }
        FirebaseAuth.getInstance().signOut()
    }

    /** The app from its start to the carousel's Login: the mobile number form. */
    private fun openMobileLogIn(): LoggedOutActivity {
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.button_login)?.isShown == true }
        activity.requireViewById<View>(R.id.button_login).performClick()
        idleUntil { activity.mobileScreen()?.view != null }
        return activity
    }

    @Test
    fun loginAsksForARegisteredNumber() {
        val activity = openMobileLogIn()
        val screen = activity.mobileScreen()!!
        val view = screen.requireView()
        assertEquals(activity.getString(R.string.login_mobile_title), view.requireViewById<TextView>(R.id.title).text.toString())
        // Its e-mail switch is told apart from Continue (both read the same).
        assertNotEquals(view.requireViewById<TextView>(R.id.primary_button).text.toString(), view.requireViewById<TextView>(R.id.secondary_button).text.toString())

        // No number: the field says so, and the screen stays.
        view.requireViewById<View>(R.id.primary_button).performClick()
        val field = view.requireViewById<TextInputLayout>(R.id.text_input_layout)
        idleUntil { field.error != null }
        assertEquals("Please enter your mobile number", field.error.toString())

        // A well-formed number the backend does not know is not taken on to the code screen: the
        // user-not-found alert offers an account, which opens registration.
        view.requireViewById<TextView>(R.id.text_input).text = "0412345678"
        view.requireViewById<View>(R.id.primary_button).performClick()
        val (title, buttons) = shownAlert(screen)!!
        assertEquals(activity.getString(R.string.error_mobile_login_user_does_not_exist_title), title)
        assertEquals(null, field.error)
        assertEquals(R.id.fragment_mobile, androidx.navigation.fragment.NavHostFragment.findNavController(screen).currentDestination?.id)
        buttons.first { it.text == activity.getString(R.string.error_cta_create_an_account) }.performClick()
        idleUntil { activity.screen<FormNameInput>()?.view != null }
        assertEquals(R.id.fragment_name, androidx.navigation.fragment.NavHostFragment.findNavController(activity.screen<FormNameInput>()!!).currentDestination?.id)
    }

    @Test
    fun anUnknownNumberOffersTheLogInChooser() {
        // The user-not-found alert's other way in: the log-in chooser, whose e-mail option
        // opens the e-mail log-in form, the tap tracked.
        val tracked = testing.recordTracking()
        val activity = openLogInChooser()
        activity.screen<LoginFragment>()!!.requireView().requireViewById<View>(R.id.primary_button).performClick()
        idleUntil { activity.screen<FormEmailLogin>()?.view != null }
        assertEquals("login_with_email", tracked.mapNotNull {
            ((it as? au.com.valbetec.arch.TrackingElement.Event)?.event as? au.com.valbetec.arch.EventIdentifier.ButtonTapped)?.buttonIdentifier?.identifier }.last())
        assertEquals(activity.getString(R.string.login_email_title),
            activity.screen<FormEmailLogin>()!!.requireView().requireViewById<TextView>(R.id.title).text.toString())
    }

    /** The app from its start to the log-in chooser, through an unknown number's alert. */
    private fun openLogInChooser(): LoggedOutActivity {
        val activity = openMobileLogIn()
        activity.mobileScreen()!!.requireView().submit("0412345678")
        shownAlert(activity.mobileScreen()!!)!!.second
            .first { it.text == activity.getString(R.string.error_cta_email_or_facebook_login) }.performClick()
        idleUntil { activity.screen<LoginFragment>()?.view != null }
        return activity
    }

    /** The chooser's Facebook button; Facebook's log-in (asking for the e-mail and the public profile) answers as [userId] granting [granted]. */
    private fun LoggedOutActivity.answerFacebook(userId: String, granted: List<String>) {
        screen<LoginFragment>()!!.requireView().requireViewById<View>(R.id.tertiary_button).performClick()
        idleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val started = shadowOf(this).nextStartedActivityForResult.intent
        shadowOf(this).nextStartedActivity
        assertEquals("com.facebook.FacebookActivity", started.component?.className)
        shadowOf(this).receiveResult(started, android.app.Activity.RESULT_OK, com.facebook.login.FacebookLogInScreen.grant(started, userId, granted))
    }

    @Test
    fun facebookLogInWithTheEmailDeclinedSignsNoOneInAndWithItGrantedSignsTheAccountIn() {
        // An account the backend has with its details, whose e-mail is the Facebook user's.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fb@example.test", "Secret123!")
        runBlocking { check(signedInLoginService().putUserDetail(BuPutUserDetailRequest("Sam", "Lee", "0487654321")).isSuccessful) }
        FirebaseAuth.getInstance().signOut()
        com.facebook.login.FacebookLogInScreen.addPerson("10001", "fb@example.test")
        val activity = openLogInChooser()
        FacebookGraphServer().start().use { graph ->
            com.facebook.FacebookSdk.setFacebookDomain(graph.domain)
            // The person declines the e-mail: no one signs in, the reason is kept and the chooser stays.
            activity.answerFacebook("10001", listOf("public_profile"))
            val prefs = org.koin.core.context.GlobalContext.get().get<app.auth.session.UserPreferences>()
            idleUntil { prefs.firebaseAuthErrorCode != null }
            assertEquals("2" to "email (Account)", prefs.firebaseAuthErrorCode to prefs.firebaseAuthError)
            assertEquals(null, FirebaseAuth.getInstance().currentUser)
            assertEquals(true, activity.screen<LoginFragment>()?.isResumed)

            // Granted: Graph gives the e-mail, the account signs in with the Facebook token and home starts.
            activity.answerFacebook("10001", listOf("public_profile", "email"))
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals("au.com.valbetec.views.activities.HomeActivity", shadowOf(activity).nextStartedActivity?.component?.className)
            assertEquals("fb@example.test", FirebaseAuth.getInstance().currentUser?.email)
            assertEquals(au.com.valbetec.security.LoginType.FACEBOOK_AUTHENTICATED_USER.type, prefs.loginType)
        }
    }

    @Test
    fun aFacebookUserWithoutAnAccountRegistersTheirNameAndNumber() {
        com.facebook.login.FacebookLogInScreen.addPerson("10002", "new.fb@example.test")
        val activity = openLogInChooser()
        FacebookGraphServer().start().use { graph ->
            com.facebook.FacebookSdk.setFacebookDomain(graph.domain)
            activity.answerFacebook("10002", listOf("public_profile", "email"))

            // No account has the e-mail: the Facebook registration's name, then a number (no SMS code).
            idleUntil { activity.screen<FormNameInput>()?.view != null }
            activity.screen<FormNameInput>()!!.requireView().submit("Kai", "Ng")
            idleUntil { activity.mobileScreen()?.view != null }
            activity.mobileScreen()!!.requireView().submit("0455555555")
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals("au.com.valbetec.views.activities.HomeActivity", shadowOf(activity).nextStartedActivity?.component?.className)
            val user = server.userByEmail("new.fb@example.test")!!
            assertEquals(listOf("Kai", "Ng", "0455555555"), listOf(user.firstName, user.lastName, user.mobile))
        }
    }

    /** Fills the shown form's fields, in order, and taps its primary button. */
    private fun View.submit(vararg values: String) {
        listOf(R.id.text_input, R.id.text_input_2).zip(values).forEach { (id, value) -> requireViewById<TextView>(id).text = value }
        requireViewById<View>(R.id.primary_button).performClick()
    }

    /** The app from its start to the carousel's Create account, the name form answered as Alex Kim: the e-mail form. */
    private fun openEmailFormAsAlexKim(): LoggedOutActivity {
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.button_create_account)?.isShown == true }
        activity.requireViewById<View>(R.id.button_create_account).performClick()
        idleUntil { activity.screen<FormNameInput>()?.view != null }
        // Its two fields are told apart (both read the same).
        val hints = listOf(R.id.text_input_layout, R.id.text_input_layout_2).map { activity.screen<FormNameInput>()!!.requireView().requireViewById<TextInputLayout>(it).hint.toString() }
        assertNotEquals(hints[0], hints[1])
        activity.screen<FormNameInput>()!!.requireView().submit("Alex", "Kim")
        idleUntil { activity.screen<FormEmailInput>()?.view != null }
        return activity
    }

    @Test
    fun backStepsThroughTheFormsToTheCarousel() {
        val activity = openEmailFormAsAlexKim()
        // Back leaves the e-mail form for the name form, then (the container's first form) the forms
        // for the carousel; the activity stays.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.screen<FormNameInput>()?.view != null }
        assertEquals(null, activity.screen<FormEmailInput>())
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.screen<AdCarouselFragment>()?.view != null }
        assertEquals(false to null, activity.isFinishing to activity.screen<FormContainerFragment>())
    }

    @Test
    fun createAccountRegistersNameEmailAndNumber() {
        registerByPhone("0411111111")
        // An account the backend already has, by e-mail.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("taken@example.test", "Secret123!")
        runBlocking { check(signedInLoginService().requestEmailSignup().isSuccessful) }
        FirebaseAuth.getInstance().signOut()
        // An invite's referral code kept on the device goes with the new account.
        val referrer = server.userByEmail("taken@example.test")!!.referralCode
        org.koin.core.context.GlobalContext.get().get<app.auth.session.UserPreferences>().referralCode = referrer

        val activity = openEmailFormAsAlexKim()
        val email = activity.screen<FormEmailInput>()!!
        // A taken e-mail is refused with its alert, and the screen stays.
        email.requireView().submit("taken@example.test")
        assertEquals(activity.getString(R.string.error_email_exists_title), shownAlert(email)?.first)
        email.requireView().submit("alex@example.test")

        idleUntil { activity.mobileScreen()?.view != null }
        // A number another account has is refused with its alert.
        activity.mobileScreen()!!.requireView().submit("0411111111")
        assertEquals(activity.getString(R.string.error_mobile_exists_title), shownAlert(activity.mobileScreen()!!)?.first)
        activity.submitNumberThenCode("0498765432")

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("au.com.valbetec.security.PinLockActivity", shadowOf(activity).nextStartedActivity?.component?.className)
        val user = server.userByEmail("alex@example.test")!!
        assertEquals(listOf("Alex", "Kim", "0498765432"), listOf(user.firstName, user.lastName, user.mobile))
        // The submit also e-mailed the address its verification and recorded the referral.
        assertEquals(listOf("email-verification"), server.outbox.filter { it.to == "alex@example.test" }.map { it.kind })
        assertEquals(referrer, user.referredBy)
    }

    @Test
    fun aRegisteredNumberSignsInWithItsSmsCode() {
        registerByPhone("0412345678")
        val activity = openMobileLogIn()
        val mobile = activity.mobileScreen()!!.requireView()
        mobile.requireViewById<TextView>(R.id.text_input).text = "0412345678"
        mobile.requireViewById<View>(R.id.primary_button).performClick()

        // The code went out and the code screen shows.
        idleUntil { activity.screen<FormMobileVerification>()?.view != null }
        val code = activity.screen<FormMobileVerification>()!!.requireView()
        assertEquals(activity.getString(R.string.registration_mobile_verification_title), code.requireViewById<TextView>(R.id.title).text.toString())

        // A code too short is refused on the field.
        code.requireViewById<TextView>(R.id.text_input).text = "123"
        code.requireViewById<View>(R.id.primary_button).performClick()
        val field = code.requireViewById<TextInputLayout>(R.id.text_input_layout)
        idleUntil { field.error != null }

        // Resend: the button waits out the countdown, then a new code goes out, the state
        // keeps its credentials and the countdown starts again, showing the time left.
        val resend = code.requireViewById<TextView>(R.id.secondary_button)
        val plain = activity.getString(R.string.registration_mobile_verification_cta_2, "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(true to plain, resend.isEnabled to resend.text.toString())
        // Resend is told apart from Verify (both read the same).
        assertNotEquals(code.requireViewById<TextView>(R.id.primary_button).text.toString().trim(), plain.trim())
        val viewModel = activity.screen<FormMobileVerification>()!!.viewModel
        val firstSend = viewModel.state.phoneAuthenticationCredentials!!.verificationId
        resend.performClick()
        idleUntil { viewModel.state.phoneAuthenticationCredentials!!.verificationId != firstSend }
        assertEquals(activity.getString(R.string.registration_mobile_verification_sent_title),
            shownAlert(activity.screen<FormMobileVerification>()!!)?.first)
        idleUntil { !resend.isEnabled }
        val secondsLeft = (1..30).firstOrNull { resend.text.toString() == activity.getString(
            R.string.registration_mobile_verification_cta_2, activity.resources.getQuantityString(R.plurals.verification_timeout, it, "$it")) }
        assertEquals(true, secondsLeft != null && secondsLeft > 25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(true to plain, resend.isEnabled to resend.text.toString())

        // A wrong code is refused with its alert.
        code.requireViewById<TextView>(R.id.text_input).text = "000000".takeIf { it != FirebaseAuth.lastSmsCode("0412345678") } ?: "111111"
        code.requireViewById<View>(R.id.primary_button).performClick()
        assertEquals(activity.getString(R.string.error_mobile_verification_invalid_title),
            shownAlert(activity.screen<FormMobileVerification>()!!) { it != activity.getString(R.string.registration_mobile_verification_sent_title) }?.first)

        // The code last sent signs the user in, and the passcode setup comes next (RequirePasscodeSetup).
        code.requireViewById<TextView>(R.id.text_input).text = FirebaseAuth.lastSmsCode("0412345678")
        code.requireViewById<View>(R.id.primary_button).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("0412345678", FirebaseAuth.getInstance().currentUser?.phoneNumber)
        assertEquals("au.com.valbetec.security.PinLockActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun backFromTheCodeScreenClearsTheCodeTyped() {
        registerByPhone("0412345678")
        val activity = openMobileLogIn()
        activity.submitNumber("0412345678").requireView().requireViewById<TextView>(R.id.text_input).text = "123456"
        // Back returns to the number (the container's ResetInputAction clears the code on the way).
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.mobileScreen()?.view != null }
        assertEquals("", activity.submitNumber("0412345678").requireView().requireViewById<TextView>(R.id.text_input).text.toString())
    }

    /** The mobile form takes [number]; the code screen that opens for it. */
    private fun LoggedOutActivity.submitNumber(number: String): FormMobileVerification {
        mobileScreen()!!.requireView().submit(number)
        idleUntil { screen<FormMobileVerification>()?.view != null }
        return screen<FormMobileVerification>()!!
    }

    /** The mobile form takes [number]; the code screen, the code the sign-in stand-in sent it. */
    private fun LoggedOutActivity.submitNumberThenCode(number: String) =
        submitNumber(number).requireView().submit(FirebaseAuth.lastSmsCode(number)!!)

    @Test
    fun aNumberWhoseAccountHasNoNameIsAskedForItAfterItsCode() {
        // The route by missing details: signed in, but the backend holds no name.
        registerByPhone("0412345678", "", "")
        val activity = openMobileLogIn()
        activity.submitNumberThenCode("0412345678")
        idleUntil { activity.screen<FormNameInput>()?.view != null }
        assertEquals("0412345678", FirebaseAuth.getInstance().currentUser?.phoneNumber)
        assertEquals(R.id.fragment_name, androidx.navigation.fragment.NavHostFragment.findNavController(activity.screen<FormNameInput>()!!).currentDestination?.id)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun withTheBackupFormsANumberWhoseAccountHasNoNameGivesItAndKeepsItsNumber() {
        // The same route with the remote config's backup flow on: its name form skips the e-mail for
        // the signed-in user, and the user's own number (which the classic forms refuse as taken)
        // completes the account; home opens.
        registerByPhone("0412345678", "", "")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.setRemoteValue("OnboardingShowBackupFlow", "true")
        try {
            val activity = openMobileLogIn()
            activity.submitNumberThenCode("0412345678")
            idleUntil { activity.screen<EmailRegistrationFormName>()?.view != null }
            activity.screen<EmailRegistrationFormName>()!!.requireView().submit("Sam", "Lee")
            idleUntil { activity.screen<EmailRegistrationFormMobile>()?.view != null }
            assertEquals(null, activity.screen<EmailRegistrationFormEmail>())
            activity.screen<EmailRegistrationFormMobile>()!!.requireView().submit("0412345678")
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals("au.com.valbetec.views.activities.HomeActivity", shadowOf(activity).nextStartedActivity?.component?.className)
            val user = runBlocking { signedInLoginService().getUserDetail() }.userDetail
            assertEquals(listOf("Sam", "Lee", "0412345678"), listOf(user.firstName, user.lastName, user.mobile))
        } finally {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.reset()
        }
    }

    @Test
    fun aCodeThePhoneReadsFromTheSmsFillsTheCodeField() {
        registerByPhone("0412345678")
        val activity = openMobileLogIn()
        val screen = activity.submitNumber("0412345678")
        val sent = screen.viewModel.state.phoneAuthenticationCredentials!!
        // The phone reads the SMS by itself (Firebase's auto-retrieval, played here).
        val smsCode = FirebaseAuth.lastSmsCode("0412345678")!!
        org.koin.core.context.GlobalContext.get().get<app.auth.PhoneCredentialStore>().eventBus.tryEmit(
            au.com.valbetec.auth.FirebaseAuthenticationEvent.SmsAutoRetrieval(PhoneAuthProvider.getCredential(sent.verificationId!!, smsCode)))
        val field = screen.requireView().requireViewById<TextView>(R.id.text_input)
        idleUntil { field.text.toString() == smsCode }
        assertEquals(smsCode to true, field.text.toString() to screen.requireView().requireViewById<View>(R.id.focus_view).isFocused)
        screen.requireView().requireViewById<View>(R.id.primary_button).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("0412345678", FirebaseAuth.getInstance().currentUser?.phoneNumber)
    }

    @Test
    fun forgotPasscodeLogInClearsTheOldPasscodeSoTheLockAsksForANewOne() {
        registerByPhone("0412345678")
        val prefs = org.koin.core.context.GlobalContext.get().get<app.auth.session.UserPreferences>()
        prefs.pinCode = "2468"
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://app.company.example/onboarding/forgotpasscode"))
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java, link).setup().get()
        idleUntil(60_000) { activity.mobileScreen()?.view != null }
        // The forgot-passcode log-in has no e-mail option: its switch is not shown (it did nothing).
        assertEquals(false, activity.mobileScreen()!!.requireView().requireViewById<View>(R.id.secondary_button).isShown)
        activity.submitNumberThenCode("0412345678")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val lock = Robolectric.buildActivity(au.com.valbetec.security.PinLockActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { lock.findViewById<TextView>(R.id.text_view_title)?.text?.isNotEmpty() == true }
        assertEquals(lock.getString(R.string.passcode_set_title), lock.requireViewById<TextView>(R.id.text_view_title).text.toString())
    }
}
