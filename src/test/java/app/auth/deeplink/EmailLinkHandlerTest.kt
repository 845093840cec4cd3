package app.auth.deeplink

import testing.texts
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import au.com.valbetec.R
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.loggedout.view.PasswordResultFragment
import com.google.firebase.auth.FirebaseAuth
import android.view.View
import android.widget.TextView
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.loggedout.ResetType
import au.com.valbetec.loggedout.view.FormCheckEmail
import au.com.valbetec.loggedout.view.FormLostMobileInput
import au.com.valbetec.loggedout.view.FormMobileInput
import au.com.valbetec.loggedout.view.FormMobileVerification
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import testing.LoggedOutOnStandIn
import testing.shownAlert
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Incoming e-mail links: the app opened by a link routes it through EmailLinkHandler. */
@RunWith(RobolectricTestRunner::class)
class EmailLinkHandlerTest : LoggedOutOnStandIn() {

    @After
    fun stop() {
        // The number reset a test asked for (NavigationStateHolder keeps its preferences across tests).
        app.settings.NavigationStateHolder.setNavigating(false)
    }

    private inline fun <reified F : Fragment> LoggedOutActivity.awaitScreen(): F? {
        val until = System.currentTimeMillis() + 10_000
        var screen: F? = null
        while (screen?.view == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            screen = allFragments(supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull()
        }
        return screen
    }

    @Test
    fun aResetLinkWithAnUnknownCodeShowsItExpiredAndOffersANewLink() {
        val link = Uri.parse("https://dev-verify.sandbox.moneyapp.example/auth?mode=resetPassword&oobCode=unknown")
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val until = System.currentTimeMillis() + 10_000
        var result: PasswordResultFragment? = null
        while (result?.view == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            result = allFragments(activity.supportFragmentManager.fragments).filterIsInstance<PasswordResultFragment>().firstOrNull()
        }
        assertEquals(PasswordResultFragment.State.Expired, result!!.requireArguments().getSerializable("state"))
        assertEquals(R.id.fragment_password_result, NavHostFragment.findNavController(result).currentDestination?.id)
        // Its "send a new link" opens the forgot-password form, with the expired link's alert.
        result.requireView().requireViewById<View>(R.id.success_button).performClick()
        val forgot = activity.awaitScreen<au.com.valbetec.loggedout.view.FormLostEmailInput>()!!
        assertEquals(activity.getString(R.string.forget_email_title), forgot.requireView().requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(activity.getString(R.string.reset_password_fail_title), shownAlert(forgot)?.first)
    }

    @Test
    fun aSignInLinkNotAskedForHereOffersTheLostNumberFormWhoseLinkMovesTheNumber() {
        // An account with an e-mail and a number on the backend.
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("sam@example.test", "Secret123!")
        runBlocking { check(signedInLoginService().putUserDetail(BuPutUserDetailRequest("Sam", "Lee", "0412345678")).isSuccessful) }
        auth.signOut()

        // This device asked for no number reset: the link shows the lost-number form, with its alert.
        val link = Uri.parse("https://dev-verify.sandbox.moneyapp.example/auth?mode=signIn&oobCode=any")
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val form = activity.awaitScreen<FormLostMobileInput>()!!
        assertEquals(activity.getString(R.string.forget_mobile_fail_title), shownAlert(form)?.first)

        // The previous number and the account's e-mail ask the backend for the reset e-mail (the two
        // fields are told apart: both read "Email").
        val hints = listOf(R.id.text_input_layout, R.id.text_input_layout_2).map {
            form.requireView().requireViewById<com.google.android.material.textfield.TextInputLayout>(it).hint.toString() }
        assertTrue(hints.toString(), hints[0] != hints[1])
        form.requireView().requireViewById<TextView>(R.id.text_input).text = "0412345678"
        form.requireView().requireViewById<TextView>(R.id.text_input_2).text = "sam@example.test"
        // While the backend has not answered (its requests wait on its lock, held here), the button is off.
        val button = form.requireView().requireViewById<View>(R.id.primary_button)
        synchronized(server.lock) {
            button.performClick()
            idleUntil(2_000) { !button.isEnabled }
            assertEquals(false, button.isEnabled)
        }
        val checkEmail = activity.awaitScreen<FormCheckEmail>()!!
        assertEquals(ResetType.MOBILE, checkEmail.args.resetType)
        assertEquals(activity.getString(R.string.check_email_subtitle_for_mobile, "sam@example.test"),
            checkEmail.requireView().requireViewById<TextView>(R.id.subtitle).text.toString())
        assertTrue(server.userByEmail("sam@example.test")!!.mobileResetPending)
        assertEquals(listOf("mobile-reset"), server.outbox.filter { it.to == "sam@example.test" }.map { it.kind })
        // The footer's troubleshooting modal names the address and the previous number.
        checkEmail.requireView().requireViewById<View>(R.id.footer).performClick()
        shownAlert(checkEmail)
        assertTrue(activity.getString(R.string.check_email_troubleshoot_subtitle_for_mobile, "sam@example.test",
            au.com.valbetec.data.model.PhoneNumber("0412345678").formatForDisplay()) in texts(checkEmail.childFragmentManager.findFragmentByTag("alert")!!.requireView()))

        // The sign-in link the e-mail carries, opened on this device: signed in by it, the
        // number is asked for again, and its SMS code links it to the account.
        val signIn = Uri.parse(server.outbox.last { it.to == "sam@example.test" }.text.substringAfter(": "))
        val again = Robolectric.buildActivity(LoggedOutActivity::class.java, Intent(Intent.ACTION_VIEW, signIn)).setup().get()
        val number = again.awaitScreen<FormMobileInput>()!!.requireView()
        number.requireViewById<TextView>(R.id.text_input).text = "0412345678"
        number.requireViewById<View>(R.id.primary_button).performClick()
        val smsScreen = again.awaitScreen<FormMobileVerification>()!!
        val sms = smsScreen.requireView()
        // A wrong code is refused with the invalid-code alert.
        sms.requireViewById<TextView>(R.id.text_input).text = if (FirebaseAuth.lastSmsCode("0412345678") == "000000") "111111" else "000000"
        sms.requireViewById<View>(R.id.primary_button).performClick()
        assertEquals(again.getString(R.string.error_mobile_verification_invalid_title), shownAlert(smsScreen)?.first)
        sms.requireViewById<TextView>(R.id.text_input).text = FirebaseAuth.lastSmsCode("0412345678")
        sms.requireViewById<View>(R.id.primary_button).performClick()
        idleUntil { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals("0412345678", auth.currentUser?.phoneNumber)
        assertEquals(false, server.userByEmail("sam@example.test")!!.mobileResetPending)
        assertEquals("au.com.valbetec.security.PinLockActivity", shadowOf(again).nextStartedActivity?.component?.className)
    }
}
