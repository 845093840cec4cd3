package au.com.valbetec.loggedout.view

import android.content.Context
import android.view.View
import android.widget.TextView
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.R
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.loggedout.api.LoginService
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import network.RetrofitFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.joda.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.LoggedOutOnStandIn
import testing.shownAlert

/**
 * E-mail log-in (issue 5, job 7): from the carousel's Login, the mobile screen's switch to e-mail, then
 * e-mail and password against the sign-in stand-in, counted by the login rate limit.
 */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest : LoggedOutOnStandIn() {

    private val rateLimitPrefs
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("LoginRateLimit", Context.MODE_PRIVATE)

    /** An account with a verified e-mail and password, and its name and number on the backend. */
    private fun emailUser(email: String, password: String) {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, password)
        auth.signInWithEmailLink(email, FirebaseAuth.issueEmailLink(email))
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor(Interceptor { chain ->
            val token = auth.currentUser!!.getIdToken(false).result.token
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }).build()
        val login = RetrofitFactory.createRetrofit(server.baseUrl, client, Gson()).create(LoginService::class.java)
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
    fun aBlockedLogInIsNotTried() {
        emailUser("sam@example.test", "Secret123!")
        // Five failed attempts a minute ago (the remote config's limit): blocked for its 30 minutes.
        val minuteAgo = Instant.now().minus(60_000).toString()
        rateLimitPrefs.edit().putInt("login_retries", 5).putString("login_first_attempt_instant", minuteAgo)
            .putString("login_blocked_at_instant", minuteAgo).commit()
        val (activity, screen) = openEmailLogin()

        // Refused before any sign-in, with the generic alert the form gives errors it does not name.
        screen.requireView().submit("sam@example.test", "Secret123!")
        assertEquals(activity.getString(R.string.error_generic_title), shownAlert(screen)?.first)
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
    }
}
