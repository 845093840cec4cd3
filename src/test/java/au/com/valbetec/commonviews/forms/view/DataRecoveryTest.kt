package au.com.valbetec.commonviews.forms.view

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertTrue
import app.auth.session.UserPreferences
import au.com.valbetec.R
import au.com.valbetec.views.activities.LauncherActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import testing.LoggedOutOnStandIn
import testing.shownAlert
import java.time.Duration

/**
 * Data recovery: a signed-in user whom the backend holds without name or number is
 * shown the recovery over the launcher, with the sign-in account's details; the sent details let the
 * startup go on to the passcode.
 */
@RunWith(RobolectricTestRunner::class)
class DataRecoveryTest : LoggedOutOnStandIn() {

    @Test
    fun aUserWithoutNameAndNumberGivesThemInTheRecoveryAndTheStartupGoesOnToThePasscode() {
        val email = "legacy@example.test"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Secret123!")
        runBlocking {
            val login = signedInLoginService()
            login.requestEmailSignup()
            login.submitEmailVerificationCode(EmailVerificationCode(server.lastCodeSentTo(email)!!))
        }
        // This device's signed-in user (its id kept as the sign-in stores it).
        get<UserPreferences>(UserPreferences::class.java).setUserId(FirebaseAuth.getInstance().currentUser!!.uid)
        // The sign-in account's name, which the recovery offers back: a first name only.
        FirebaseAuth.getInstance().currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Sam").build())

        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        var launcher = controller.get()
        idleUntil { launcher.screen<DynamicFormFragment>()?.view != null }
        var nameForm = launcher.screen<DynamicFormFragment>()!!
        assertEquals(DataRecoveryMilestone.LEGACY_PERSON_NAME, nameForm.args.milestone)
        var first = nameForm.requireView().findViewById<TextInputLayout>(R.id.form_input_first_name)!!
        assertEquals("Sam", first.editText!!.text.toString())
        // A turn of the device keeps what was typed (the recreated container started the flow again:
        // the account's name over it, on a second name form).
        first.editText!!.setText("Samuel")
        launcher = controller.recreate().get()
        idleUntil { launcher.screen<DynamicFormFragment>()?.view != null }
        nameForm = launcher.screen<DynamicFormFragment>()!!
        first = nameForm.requireView().findViewById<TextInputLayout>(R.id.form_input_first_name)!!
        assertEquals("Samuel", first.editText!!.text.toString())
        first.editText!!.setText("Sam")
        val last = nameForm.requireView().findViewById<TextInputLayout>(R.id.form_input_last_name)!!
        // The two fields are told apart (both read the same).
        assertTrue(first.hint.toString() != last.hint.toString())

        // The account has no surname: the form is not sent and the field says why.
        nameForm.requireView().findViewById<android.view.View>(R.id.primary_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(last.error)
        assertEquals(DataRecoveryMilestone.LEGACY_PERSON_NAME, nameForm.viewModel.state.currentMilestone)

        last.editText!!.setText("Lee")
        nameForm.requireView().findViewById<android.view.View>(R.id.primary_button)!!.performClick()
        idleUntil { launcher.screen<DynamicFormFragment>()?.args?.milestone == DataRecoveryMilestone.LEGACY_MOBILE_NUMBER }
        val mobileForm = launcher.screen<DynamicFormFragment>()!!
        mobileForm.requireView().findViewById<TextInputLayout>(R.id.form_input_phone_number)!!.editText!!.setText("0412 345 678")
        // While the backend has not answered (its requests wait on its lock, held here), the screen takes no touches.
        fun touchable() = launcher.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0
        synchronized(server.lock) {
            mobileForm.requireView().findViewById<android.view.View>(R.id.primary_button)!!.performClick()
            idleUntil(2_000) { !touchable() }
            assertEquals(false, touchable())
        }

        idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        assertEquals("au.com.valbetec.security.PinLockActivity", shadowOf(launcher).nextStartedActivity.component?.className)
        val held = server.userByEmail(email)!!
        assertEquals(listOf("Sam", "Lee", "0412345678"), listOf(held.firstName, held.lastName, held.mobile))
    }

    @Test
    fun anUnverifiedEmailIsCheckedFirstAWrongCodeKeepsTheUserThereAndANewCodeCanBeAskedFor() {
        val email = "unverified@example.test"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Secret123!")
        get<UserPreferences>(UserPreferences::class.java).apply {
            setUserId(FirebaseAuth.getInstance().currentUser!!.uid)
            setEmail(email)
        }

        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        idleUntil { controller.get().screen<DataRecoveryVerificationFragment>()?.view != null && server.lastCodeSentTo(email) != null }
        // A turn of the device sends no second code (the e-mailed one stays the one to type).
        val launcher = controller.recreate().get()
        idleUntil(2_000) { false }
        assertEquals(1, server.outbox.count { it.to == email && it.code != null })
        val codeScreen = launcher.screen<DataRecoveryVerificationFragment>()!!
        val code = codeScreen.requireView().findViewById<EditText>(R.id.text_input)!!

        code.setText("000000")
        codeScreen.requireView().findViewById<android.view.View>(R.id.primary_button)!!.performClick()

        // Past the countdown a new code can be asked for; the alert names the address. The requests run one
        // after another, so with the alert up the wrong code was answered: the user is still there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        codeScreen.requireView().findViewById<android.view.View>(R.id.secondary_button)!!.performClick()
        assertEquals("Code sent", shownAlert(codeScreen)?.first)
        assertEquals(DataRecoveryMilestone.LEGACY_EMAIL_VALIDATION, codeScreen.viewModel.state.currentMilestone)

        code.setText(server.lastCodeSentTo(email))
        codeScreen.requireView().findViewById<android.view.View>(R.id.primary_button)!!.performClick()
        idleUntil { launcher.screen<DynamicFormFragment>()?.view != null }
        assertEquals(DataRecoveryMilestone.LEGACY_PERSON_NAME, launcher.screen<DynamicFormFragment>()!!.args.milestone)
        assertEquals(true, server.userByEmail(email)!!.emailVerified)
    }

    @Test
    fun withTheNumberResetOnATakenNumberIsRefusedAndAFreeOneGetsItsSmsCodeOnTheCodeScreen() {
        FirebaseRemoteConfig.setRemoteValue("PhoneNumberResetEnabled", "true")
        try {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword("taken@example.test", "Secret123!")
            runBlocking { check(signedInLoginService().putUserDetail(BuPutUserDetailRequest("Al", "Bo", "0412345678")).isSuccessful) }
            FirebaseAuth.getInstance().signOut()
            FirebaseAuth.getInstance().createUserWithEmailAndPassword("reset@example.test", "Secret123!")
            runBlocking {
                signedInLoginService().requestEmailSignup()
                signedInLoginService().submitEmailVerificationCode(EmailVerificationCode(server.lastCodeSentTo("reset@example.test")!!))
            }
            get<UserPreferences>(UserPreferences::class.java).setUserId(FirebaseAuth.getInstance().currentUser!!.uid)

            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            idleUntil { launcher.screen<DynamicFormFragment>()?.view != null }
            val form = launcher.screen<DynamicFormFragment>()!!
            assertEquals(DataRecoveryMilestone.RESET_PHONE_NUMBER, form.args.milestone)
            val number = form.requireView().findViewById<TextInputLayout>(R.id.form_input_phone_number)!!.editText!!
            number.setText("0412 345 678")
            form.requireView().findViewById<android.view.View>(R.id.primary_button)!!.performClick()
            idleUntil { form.viewModel.state.errorInstruction.error != null }
            assertEquals(DataRecoveryMilestone.RESET_PHONE_NUMBER, form.viewModel.state.currentMilestone)

            number.setText("0412 999 000")
            form.requireView().findViewById<android.view.View>(R.id.primary_button)!!.performClick()
            idleUntil { launcher.screen<DataRecoveryVerificationFragment>()?.viewModel?.state?.phoneAuthenticationCredentials != null }
            assertNotNull(FirebaseAuth.lastSmsCode("+61412999000"))
            val subtitle = launcher.screen<DataRecoveryVerificationFragment>()!!.requireView().findViewById<TextView>(R.id.subtitle)!!
            assertTrue(subtitle.text.contains("0412999000"))
            // The phone reads that SMS by itself (Firebase's auto-retrieval, played here): the code fills the field.
            val screen = launcher.screen<DataRecoveryVerificationFragment>()!!
            val smsCode = FirebaseAuth.lastSmsCode("+61412999000")!!
            get<app.auth.PhoneCredentialStore>(app.auth.PhoneCredentialStore::class.java).eventBus.tryEmit(
                au.com.valbetec.auth.FirebaseAuthenticationEvent.SmsAutoRetrieval(com.google.firebase.auth.PhoneAuthProvider.getCredential(
                    screen.viewModel.state.phoneAuthenticationCredentials!!.verificationId!!, smsCode)))
            val field = screen.requireView().findViewById<TextView>(R.id.text_input)!!
            idleUntil { field.text.toString() == smsCode }
            assertEquals(smsCode, field.text.toString())

            // Past the countdown the resend sends the new number a new SMS (not an e-mail code), and its alert names the number.
            val emailCode = server.lastCodeSentTo("reset@example.test")
            val firstId = screen.viewModel.state.phoneAuthenticationCredentials!!.verificationId
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            screen.requireView().findViewById<android.view.View>(R.id.secondary_button)!!.performClick()
            idleUntil { screen.viewModel.state.phoneAuthenticationCredentials!!.verificationId != firstId }
            assertEquals("Code sent", shownAlert(screen)?.first)
            val sent = testing.texts(screen.childFragmentManager.findFragmentByTag("alert")!!.requireView())
            assertTrue(sent.toString(), "We sent a new code to 0412999000" in sent)
            assertEquals(emailCode, server.lastCodeSentTo("reset@example.test"))
        } finally {
            FirebaseRemoteConfig.reset()
        }
    }
}
