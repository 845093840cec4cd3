package au.com.valbetec.loggedout.view.emailregistration

import android.view.View
import android.widget.TextView
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.R
import au.com.valbetec.arch.form.validators.IncompletePhoneNumberException
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.loggedout.view.FormMobileInput
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LoggedOutOnStandIn
import testing.shownAlert
import java.lang.reflect.Proxy

/**
 * Backup e-mail registration, with the remote config's backup flow on: name, e-mail
 * and a password that meets the five rules, the e-mailed code, then the mobile number; home opens.
 */
@RunWith(RobolectricTestRunner::class)
class EmailRegistrationTest : LoggedOutOnStandIn() {

    /** The Flutter side's calls (the bank-sync module, a host program no run has), played here. */
    private val flutterCalls = mutableListOf<String>()
    private val flutter = module {
        single(named("bank_sync")) {
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IFlutterUtils::class.java)) { _, method, _ ->
                flutterCalls += method.name
                Unit
            } as IFlutterUtils
        }
    }

    @After
    fun stop() {
        unloadKoinModules(flutter)
        FirebaseRemoteConfig.reset()
    }

    /** Fills the form's fields in order, lets their values reach the state, and taps its primary button. */
    private fun View.submit(vararg values: String) {
        listOf(R.id.text_input, R.id.text_input_2).zip(values).forEach { (id, value) -> requireViewById<TextView>(id).text = value }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        requireViewById<View>(R.id.primary_button).performClick()
    }

    @Test
    fun nameEmailPasswordCodeAndNumberMakeTheAccount() {
        loadKoinModules(flutter)
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("taken@example.test", "Secret123!")
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        FirebaseRemoteConfig.setRemoteValue("OnboardingShowBackupFlow", "true")
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.button_login)?.isShown == true }
        activity.requireViewById<View>(R.id.button_login).performClick()
        idleUntil { activity.screen<FormMobileInput>()?.view != null }
        val mobile = activity.screen<FormMobileInput>()!!
        mobile.requireView().submit("0412345678")
        shownAlert(mobile)!!.second.first { it.text == activity.getString(R.string.error_cta_create_an_account) }.performClick()

        // Name, then the e-mail form. Typing is not submitting: a surname half typed, no button tapped,
        // does not move on.
        idleUntil { activity.screen<EmailRegistrationFormName>()?.view != null }
        val name = activity.screen<EmailRegistrationFormName>()!!.requireView()
        name.requireViewById<TextView>(R.id.text_input).text = "Alex"
        listOf("K", "Ki", "Kim", "Kimb").forEach {
            name.requireViewById<TextView>(R.id.text_input_2).text = it
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        idleUntil(1_000) { activity.screen<EmailRegistrationFormEmail>() != null }
        assertEquals(null, activity.screen<EmailRegistrationFormEmail>())
        name.submit("Alex", "Kim")

        // E-mail and password: a password short of the rules is refused with the checklist shown.
        idleUntil { activity.screen<EmailRegistrationFormEmail>()?.view != null }
        val email = activity.screen<EmailRegistrationFormEmail>()!!.requireView()
        email.requireViewById<View>(R.id.text_input_2).requestFocus()
        email.submit("alex@example.test", "secret")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, email.requireViewById<TextInputLayout>(R.id.text_input_layout_2).isErrorEnabled)
        assertEquals(View.VISIBLE, email.requireViewById<View>(R.id.passwordRequirements).visibility)
        // An address another account has is refused with its alert (the sign-up's collision as UserAlreadyExists).
        email.submit("taken@example.test", "Strong#Pass12")
        val (title, buttons) = shownAlert(activity.screen<EmailRegistrationFormEmail>()!!)!!
        assertEquals(activity.getString(R.string.error_email_exists_title), title)
        buttons.last().performClick()
        email.submit("alex@example.test", "Strong#Pass12")

        // The code the backend e-mailed verifies the address.
        idleUntil { activity.screen<EmailRegistrationFormEmailVerification>()?.view != null }
        val code = activity.screen<EmailRegistrationFormEmailVerification>()!!.requireView()
        code.submit(server.lastCodeSentTo("alex@example.test")!!)

        // The number completes the account, and home opens.
        idleUntil { activity.screen<EmailRegistrationFormMobile>()?.view != null }
        // Typing is not submitting: a number half typed, no button tapped, is not yet refused.
        val number = activity.screen<EmailRegistrationFormMobile>()!!.requireView()
        number.requireViewById<TextView>(R.id.text_input).text = "04"
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, number.requireViewById<TextInputLayout>(R.id.text_input_layout).error)
        // A short number is refused on its field and sends nothing: the form stays, the name is not sent.
        number.submit("048011")
        idleUntil(1_000) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(IncompletePhoneNumberException.message, number.requireViewById<TextInputLayout>(R.id.text_input_layout).error?.toString())
        assertEquals(listOf(null, ""), listOf(shadowOf(activity).peekNextStartedActivity(), server.userByEmail("alex@example.test")!!.firstName))
        number.submit("0498765432")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("au.com.valbetec.views.activities.HomeActivity", shadowOf(activity).nextStartedActivity?.component?.className)
        val user = server.userByEmail("alex@example.test")!!
        assertEquals(listOf("Alex", "Kim", "0498765432", true), listOf(user.firstName, user.lastName, user.mobile, user.emailVerified))
        assertEquals(listOf("updateEmailVerifiedStatus"), flutterCalls)
    }
}
