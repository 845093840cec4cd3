package au.com.valbetec.loggedout.view

import testing.windowTop
import testing.assertInTurn
import testing.texts
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.valbetec.R
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.arch.auth.AuthenticationManager
import app.auth.OtpAuthenticationManager
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.joda.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import testing.LoggedOutOnStandIn
import testing.answerFlutterBridge
import testing.shownAlert

/**
 * E-mail log-in: from the carousel's Login, the mobile screen's switch to e-mail, then
 * e-mail and password against the sign-in stand-in, counted by the login rate limit.
 */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest : LoggedOutOnStandIn() {

    /** The rate limit's preferences as the app keeps them (encrypted, under the qualifier "LoginRateLimit"). */
    private val rateLimitPrefs
        get() = GlobalContext.get().get<SharedPreferences>(named("LoginRateLimit"))

    /** An account with a verified e-mail and password, and its name and number on the backend. */
    private fun emailUser(email: String, password: String) {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, password)
        auth.signInWithEmailLink(email, FirebaseAuth.issueEmailLink(email))
        val login = signedInLoginService()
        runBlocking {
            check(login.putUserDetail(BuPutUserDetailRequest("Sam", "Lee", "0412345678")).isSuccessful)
            check(login.requestEmailSignup().isSuccessful)
            check(login.submitEmailVerificationCode(EmailVerificationCode(server.lastCodeSentTo(email)!!)).isSuccessful)
        }
        auth.signOut()
    }

    /** The app from its start to the e-mail log-in form (Login, then the mobile screen's e-mail option). */
    private fun openEmailLogin(): Pair<LoggedOutActivity, FormEmailLogin> {
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.button_login)?.isShown == true }
        activity.requireViewById<View>(R.id.button_login).performClick()
        idleUntil { activity.screen<FormMobileInput>()?.view != null }
        activity.screen<FormMobileInput>()!!.requireView().requireViewById<View>(R.id.secondary_button).performClick()
        idleUntil { activity.screen<FormEmailLogin>()?.view != null }
        return activity to activity.screen<FormEmailLogin>()!!
    }

    private fun View.submit(email: String, password: String) {
        requireViewById<TextView>(R.id.text_input).text = email
        requireViewById<TextView>(R.id.text_input_2).text = password
        requireViewById<View>(R.id.primary_button).performClick()
    }

    @Test
    fun anEmailAndItsPasswordSignIn() {
        emailUser("sam@example.test", "Secret123!")
        val (activity, screen) = openEmailLogin()
        val view = screen.requireView()
        // The registration's password checklist (same layout) stays hidden on log-in (it showed, blank).
        assertEquals(View.GONE, view.requireViewById<View>(R.id.passwordRequirements).visibility)

        // No e-mail: the field says so.
        view.submit("", "")
        val field = view.requireViewById<TextInputLayout>(R.id.text_input_layout)
        idleUntil { field.error != null }
        assertEquals("Please enter an email address", field.error.toString())

        // A wrong password is refused with its alert, and counted as a failed attempt.
        view.submit("sam@example.test", "Wrong123!")
        assertEquals(activity.getString(R.string.error_email_login_invalid_title), shownAlert(screen)?.first)
        assertEquals(1, rateLimitPrefs.getInt("login_retries", 0))
        assertNull(FirebaseAuth.getInstance().currentUser)

        // The right one signs in, clears the count, and home opens.
        view.submit("sam@example.test", "Secret123!")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("sam@example.test", FirebaseAuth.getInstance().currentUser?.email)
        assertEquals(0, rateLimitPrefs.getInt("login_retries", -1))
        assertEquals("au.com.valbetec.views.activities.HomeActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun anUnverifiedEmailIsSentItsCodeAndAsksForIt() {
        // An account made on the sign-in service whose e-mail was never verified.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("pat@example.test", "Secret123!")
        FirebaseAuth.getInstance().signOut()
        val (activity, screen) = openEmailLogin()
        screen.requireView().submit("pat@example.test", "Secret123!")
        idleUntil { activity.screen<au.com.valbetec.loggedout.view.emailregistration.EmailRegistrationFormEmailVerification>()?.view != null }
        val code = activity.screen<au.com.valbetec.loggedout.view.emailregistration.EmailRegistrationFormEmailVerification>()!!
        assertTrue(server.lastCodeSentTo("pat@example.test") != null)
        // Back on the code screen asks whether to log out (its Validatable back handler), and the
        // screen stays.
        activity.onBackPressedDispatcher.onBackPressed()
        val (title, buttons) = shownAlert(code)!!
        assertEquals(activity.getString(R.string.registration_email_verification_logout_title), title)
        assertTrue(!activity.isFinishing)
        // Logging out signs the account out and returns to the carousel.
        buttons.first().performClick()
        idleUntil { activity.screen<AdCarouselFragment>()?.view != null }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(activity.screen<AdCarouselFragment>() != null)
    }

    @Test
    fun aSecondFactorIsAnsweredFromTheFlutterCodeScreen() {
        emailUser("sam@example.test", "Secret123!")
        FirebaseAuth.enrollPhoneFactor("sam@example.test", "+61412345678")
        val (activity, screen) = openEmailLogin()
        val opened = answerFlutterBridge()
        screen.requireView().submit("sam@example.test", "Secret123!")
        idleUntil { "setRoute /multifactor_otp?mobileNumber=%2B61412345678" in opened }
        assertNull(FirebaseAuth.getInstance().currentUser)

        // The module's code screen, played here, sends the code back over the bridge.
        val messenger = GlobalContext.get().get<FlutterEngine>(named("bank_sync_engine")).dartExecutor.binaryMessenger
        val answers = java.util.Collections.synchronizedList(mutableListOf<Any?>())
        // A call's answer may come after an earlier code's (the plugin answers its latest call).
        fun call(method: String, arguments: Any?, answer: Any?) {
            val before = answers.size
            messenger.callFromDart("bp_native_bridge", MethodCall(method, arguments), object : MethodChannel.Result {
                override fun success(result: Any?) { answers += result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers += errorCode }
                override fun notImplemented() { answers += "notImplemented" }
            })
            idleUntil { answers.drop(before).any { it == answer } }
            assertTrue("$method: $answer", answers.drop(before).any { it == answer })
        }
        // The module asks for the first code as its route opens; a wrong one is refused, a resent one signs in.
        val otp = GlobalContext.get().get<AuthenticationManager>() as OtpAuthenticationManager
        call("resendMobileOTP", null, true)
        assertTrue(FirebaseAuth.lastSmsCode("+61412345678") != null && otp.verificationId != null)
        val first = FirebaseAuth.lastSmsCode("+61412345678")!!
        call("verifyMobileOTP", if (first == "000000") "111111" else "000000", "invalidCode")
        assertNull(FirebaseAuth.getInstance().currentUser)
        val firstId = otp.verificationId
        // Asking for the notification permission sends no code.
        call("askNotificationPermission", null, true)
        assertEquals(firstId, otp.verificationId)
        call("resendMobileOTP", null, true)
        idleUntil { otp.verificationId != firstId }
        call("verifyMobileOTP", FirebaseAuth.lastSmsCode("+61412345678")!!, "success")
        assertEquals("sam@example.test", FirebaseAuth.getInstance().currentUser?.email)
        // home among the activities started since (the module's own screen was started before it)
        val started = mutableListOf<String?>()
        idleUntil {
            generateSequence { shadowOf(activity.application).nextStartedActivity }.forEach { started += it.component?.className }
            "au.com.valbetec.views.activities.HomeActivity" in started
        }
    }

    @Test
    fun anUnknownEmailOffersTheMobileLogIn() {
        val (activity, screen) = openEmailLogin()
        screen.requireView().submit("nobody@example.test", "Secret123!")
        val (title, buttons) = shownAlert(screen)!!
        assertEquals(activity.getString(R.string.error_email_login_user_does_not_exist_title), title)
        buttons.first { it.text == activity.getString(R.string.error_cta_mobile_login) }.performClick()
        idleUntil { activity.screen<FormEmailLogin>() == null && activity.screen<FormMobileInput>()?.view != null }
        assertEquals(activity.getString(R.string.login_mobile_title),
            activity.screen<FormMobileInput>()!!.requireView().requireViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aBlockedLogInIsNotTried() {
        emailUser("sam@example.test", "Secret123!")
        // Five failed attempts a minute ago (the remote config's limit): blocked for its 30 minutes.
        val minuteAgo = Instant.now().minus(60_000).toString()
        rateLimitPrefs.edit().putInt("login_retries", 5).putString("login_first_attempt_instant", minuteAgo)
            .putString("login_blocked_at_instant", minuteAgo).commit()
        val (activity, screen) = openEmailLogin()

        // Refused before any sign-in, with the too-many-attempts alert.
        screen.requireView().submit("sam@example.test", "Secret123!")
        assertEquals(activity.getString(R.string.error_too_many_login_attempts_title), shownAlert(screen)?.first)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun forgotDetailsSendsAResetLink() {
        emailUser("sam@example.test", "Secret123!")
        val (_, login) = openEmailLogin()
        login.requireView().requireViewById<View>(R.id.secondary_button).performClick()
        val activity = login.requireActivity() as LoggedOutActivity
        idleUntil { activity.screen<FormLostEmailInput>()?.view != null }
        val forgot = activity.screen<FormLostEmailInput>()!!
        val view = forgot.requireView()

        // An address the backend does not know is refused, and the screen stays.
        view.requireViewById<TextView>(R.id.text_input).text = "nobody@example.test"
        view.requireViewById<View>(R.id.primary_button).performClick()
        idleUntil { forgot.viewModel.state.errorInstruction.error != null }
        assertEquals(R.id.fragment_email_forgot, androidx.navigation.fragment.NavHostFragment.findNavController(forgot).currentDestination?.id)

        // The account's address gets its link, and the check-email screen names it.
        view.requireViewById<TextView>(R.id.text_input).text = "sam@example.test"
        view.requireViewById<View>(R.id.primary_button).performClick()
        idleUntil { activity.screen<FormCheckEmail>()?.view != null }
        assertEquals(listOf("password-reset"), server.outbox.filter { it.to == "sam@example.test" && it.kind == "password-reset" }.map { it.kind })
        val subtitle = activity.screen<FormCheckEmail>()!!.requireView().requireViewById<TextView>(R.id.subtitle).text.toString()
        assertEquals(activity.getString(R.string.check_email_subtitle_for_email, "sam@example.test"), subtitle)
        // The link just went out: the button waits out its countdown, showing the time left.
        val button = activity.screen<FormCheckEmail>()!!.requireView().requireViewById<TextView>(R.id.primary_button)
        // Under its title, the address, the button and the footer stand one under another (all stood at one spot).
        assertEquals(activity.getString(R.string.check_email_title), activity.screen<FormCheckEmail>()!!.requireView().requireViewById<TextView>(R.id.title).text.toString())
        assertInTurn(*listOf(R.id.title, R.id.subtitle, R.id.primary_button, R.id.footer).map { activity.screen<FormCheckEmail>()!!.requireView().requireViewById<View>(it) }.toTypedArray())
        // and on the screen (a bare logo view above them took the whole height)
        val footer = activity.screen<FormCheckEmail>()!!.requireView().requireViewById<View>(R.id.footer)
        assertTrue(footer.windowTop() + footer.height <= footer.rootView.height)
        idleUntil { !button.isEnabled }
        val secondsLeft = (1..30).firstOrNull { button.text.toString() == activity.getString(
            R.string.check_email_cta, activity.resources.getQuantityString(R.plurals.verification_timeout, it, "$it")) }
        assertEquals(true, secondsLeft != null && secondsLeft > 25)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        assertEquals(true to activity.getString(R.string.check_email_cta, ""), button.isEnabled to button.text.toString())

        // The footer opens the troubleshooting modal for a password reset (CheckEmailDialogCoroutine).
        val checkEmail = activity.screen<FormCheckEmail>()!!
        checkEmail.requireView().requireViewById<View>(R.id.footer).performClick()
        val modal = shownAlert(checkEmail)
        assertEquals(activity.getString(R.string.check_email_troubleshoot_title), modal?.first)
        assertEquals(activity.getString(R.string.check_email_troubleshoot_primary_cta), modal?.second?.first()?.text.toString())
        // It names the address the link went to (the forgot form's, not the log-in form's, left empty here).
        val shown = texts(checkEmail.childFragmentManager.findFragmentByTag("alert")!!.requireView())
        assertTrue(shown.toString(), activity.getString(R.string.check_email_troubleshoot_subtitle_for_email, "sam@example.test") in shown)

        // The e-mail's link opens the app's reset form.
        val link = android.net.Uri.parse(server.outbox.last { it.kind == "password-reset" }.text.substringAfter(": "))
        // Tapped in the mail app, it opens the launcher (which hands it on to this screen; nothing took it).
        val tapped = android.content.Intent(android.content.Intent.ACTION_VIEW, link).addCategory(android.content.Intent.CATEGORY_BROWSABLE)
        assertEquals(au.com.valbetec.views.activities.LauncherActivity::class.java.name, activity.packageManager.resolveActivity(tapped, 0)?.activityInfo?.name)
        val reset = Robolectric.buildActivity(LoggedOutActivity::class.java, android.content.Intent(android.content.Intent.ACTION_VIEW, link)).setup().get()
        idleUntil { reset.screen<FormResetPassword>()?.view != null }
    }
}
