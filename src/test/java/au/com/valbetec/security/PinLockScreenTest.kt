/*
 * Drives PinLockActivity under Robolectric as a user would: keypad keys are found by their
 * one-digit text and clicked, and the main looper is run in 600 ms steps until a condition holds.
 * The tests set and confirm a new passcode, go back from confirmation, enter wrong codes until the
 * keypad locks, follow the forgot-passcode link into LoggedOutActivity, and use the biometrics
 * offer and prompt. State passes through UserPreferences from the Koin graph, which a test writes
 * before starting the activity and reads afterwards.
 */
package au.com.valbetec.security

import testing.assertInTurn
import testing.assertStacks
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.valbetec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import app.auth.session.UserPreferences
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import au.com.valbetec.views.activities.HomeActivity
import au.com.valbetec.loggedout.FlowStartPoint
import androidx.fragment.app.Fragment
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.loggedout.view.FormContainerFragment
import au.com.valbetec.loggedout.view.FormMobileInput
import android.hardware.biometrics.BiometricManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The passcode screens as PinLockActivity shows them. */
@RunWith(RobolectricTestRunner::class)
class PinLockScreenTest {

    /**
     * Advances the main looper's clock by 600 ms and runs whatever falls due, so delayed posts get
     * their chance on each call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Runs the main looper until [done] holds or [millis] pass (the navigator finds its controller on another thread). */
    private fun idleUntil(millis: Long = 5_000, done: () -> Boolean) {
        // The bound is wall-clock time, not looper time: each pass advances the looper 600 ms and
        // sleeps 10 ms, so work on another thread can finish while the looper keeps moving. A
        // condition that already holds returns at once, without idling.
        val until = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first search for TextViews whose text is one digit, used to reach a keypad key and
     * check whether the keypad is enabled.
     */
    private fun View.findViewsWithDigit(): List<TextView> {
        if (this is TextView && text.length == 1 && text[0].isDigit()) return listOf(this)
        if (this is ViewGroup) return (0 until childCount).flatMap { getChildAt(it).findViewsWithDigit() }
        return emptyList()
    }

    /** Taps the keypad's digit keys (a digit key's text is its digit), as a user would. */
    private fun Activity.type(code: String) {
        val keys = mutableListOf<TextView>()
        fun collect(v: View) {
            if (v is TextView && v.text.length == 1 && v.text[0].isDigit()) keys += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        // Keys are collected once per call, from the decor view down, so each later call works on
        // the keys shown at that moment.
        collect(window.decorView)
        // For each digit, clicks the first key whose text is that digit and idles after each
        // press; a digit with no key makes first throw.
        code.forEach { digit -> keys.first { it.text[0] == digit }.performClick(); idle() }
    }

    private fun Activity.title() = requireViewById<TextView>(R.id.text_view_title).text.toString()

    private fun Activity.status() = requireViewById<TextView>(R.id.text_view_pincode_status).text.toString()

    /**
     * A getter, so each read resolves UserPreferences from the current Koin graph instead of
     * holding one reference.
     */
    private val prefs get() = GlobalContext.get().get<UserPreferences>()

    @Test
    fun aNewPasscodeIsConfirmedOnAFreshKeypadThenBiometricsAreOfferedAndHomeOpens() {
        val app = RuntimeEnvironment.getApplication()
        // Reports biometrics as available before the activity starts, so that the flow can go on
        // to the offer after confirmation.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val activity = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        idle()
        assertEquals(activity.getString(R.string.passcode_set_title), activity.title())
        // The title stands above the keypad, whose keys stand side by side (all stood at one spot).
        val (title, pad, one, two) = listOf(R.id.text_view_title, R.id.pinlock, R.id.text_view_key_one, R.id.text_view_key_two).map { activity.requireViewById<View>(it) }
        assertInTurn(title, pad)
        assertInTurn(one, two, beside = true)
        // The delete key beside 0 shows (it had no art: 0 by 0).
        val remove = activity.requireViewById<View>(R.id.image_view_remove)
        // The message carries the measured size, so a failure shows the width and height that were
        // found.
        assertTrue("${remove.width}x${remove.height}", remove.isShown && remove.width > 0 && remove.height > 0)

        activity.type("2468")
        // Waits for the confirm title, since the switch to the confirm screen may not have run by
        // the time the last key's idle ends.
        idleUntil { activity.title() == activity.getString(R.string.passcode_confirm_title) }
        assertEquals(activity.getString(R.string.passcode_confirm_title), activity.title())
        activity.type("2468")
        assertEquals("2468", prefs.pinCode)

        idleUntil { activity.findViewById<View>(R.id.button_not_now) != null }
        // The offer says what it is and what its two buttons do (they showed blank), one under another.
        val offer = activity.requireViewById<View>(R.id.text_view_detail).parent as View
        val ids = listOf(R.id.text_view_title, R.id.text_view_detail, R.id.button_biometrics_id, R.id.button_not_now)
        assertEquals(listOf(R.string.use_biometrics_title, R.string.use_biometrics_detail, R.string.use_biometrics_cta, R.string.use_biometrics_not_now).map(activity::getString),
            ids.map { offer.requireViewById<TextView>(it).text.toString() })
        offer.assertStacks(*ids.toIntArray())
        activity.requireViewById<View>(R.id.button_not_now).performClick()
        // Not now leaves biometrics off, finishes the lock and starts HomeActivity, whose intent
        // is read from the application's shadow.
        idleUntil { activity.isFinishing }
        assertFalse(prefs.isBiometricEnabled())
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun backOnTheConfirmScreenAsksForANewPasscodeAgain() {
        val activity = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        idle()
        activity.type("2468")
        idleUntil { activity.title() == activity.getString(R.string.passcode_confirm_title) }
        // Back on the confirm screen returns to the set screen without finishing, and the first
        // entry is dropped: the later stored code is the second one typed.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.title() == activity.getString(R.string.passcode_set_title) }
        assertEquals(activity.getString(R.string.passcode_set_title), activity.title())
        assertFalse(activity.isFinishing)
        // The passcode set again is the one confirmed.
        activity.type("1357")
        idleUntil { activity.title() == activity.getString(R.string.passcode_confirm_title) }
        activity.type("1357")
        assertEquals("1357", prefs.pinCode)
    }

    @Test
    fun aWrongPasscodeIsRefusedTheSixthLocksTheKeypadAndTheRightOneUnlocks() {
        // With a pin code already stored, the activity asks for that passcode instead of setting a
        // new one.
        prefs.pinCode = "2468"
        // A turn of the device first: the recreated lock builds its keypad again (it crashed, no graph yet).
        val controller = Robolectric.buildActivity(PinLockActivity::class.java).setup().recreate()
        val activity = controller.get()
        idle()
        activity.type("1111")
        assertEquals(activity.getString(R.string.passcode_invalid), activity.status())
        activity.type("2468")
        // The right code finishes the lock and resets the failed count to zero, so the next
        // activity starts counting from nothing.
        assertTrue(activity.isFinishing)
        assertEquals(0, prefs.getFailedAttempts())

        val again = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        idle()
        repeat(6) { again.type("1111") }
        // Exactly six are counted, so every wrong entry counts, including the one that locks the
        // keypad.
        assertEquals(6, prefs.getFailedAttempts())
        assertFalse(again.requireViewById<View>(R.id.pinlock).findViewsWithDigit().first().isEnabled)
        assertTrue(again.status().startsWith("Too many attempts"))

        // The lock as a later start finds it, two seconds from its end: once it ends, the keypad turns
        // back on and the lock's message goes.
        prefs.setNextAppUnlockTime(System.currentTimeMillis() + 2_000)
        // The unlock time stored is two seconds past the current time; idleUntil's default
        // five-second wall-clock bound leaves room for it to pass before the checks.
        val later = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        idle()
        val status = later.requireViewById<View>(R.id.text_view_pincode_status)
        assertEquals(View.VISIBLE, status.visibility)
        idleUntil { status.visibility != View.VISIBLE }
        assertTrue(later.requireViewById<View>(R.id.pinlock).findViewsWithDigit().first().isEnabled)
        assertEquals(View.GONE, status.visibility)
    }

    @Test
    fun forgotPasscodeOpensTheLoggedOutScreenOnItsLinkAtTheMobileForm() {
        prefs.pinCode = "2468"
        val activity = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        idle()
        activity.requireViewById<View>(R.id.button_forgot_passcode).performClick()
        idle()
        // The forgot button starts LoggedOutActivity with a link; the intent is taken from the
        // application's shadow and then used to build a real LoggedOutActivity.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoggedOutActivity::class.java.name, link.component?.className)
        assertEquals("https://app.company.example/onboarding/forgotpasscode", link.dataString)

        val loggedOut = Robolectric.buildActivity(LoggedOutActivity::class.java, link).setup().get()
        // Gathers every fragment depth-first, nested child managers included, since the form and
        // its container need not sit at the top level.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        // the other thread may be slow to run under load: a long bound, which ends as soon as the form shows
        idleUntil(60_000) { all(loggedOut.supportFragmentManager.fragments).any { it is FormMobileInput } }
        // single demands exactly one FormContainerFragment in the tree; its flowStartPoint
        // argument tells which flow the link began.
        val container = all(loggedOut.supportFragmentManager.fragments).filterIsInstance<FormContainerFragment>().single()
        assertEquals(FlowStartPoint.FORGOT_PASSCODE, container.requireArguments().getSerializable("flowStartPoint"))
        assertTrue(all(loggedOut.supportFragmentManager.fragments).any { it is FormMobileInput })
    }

    @Test
    fun optingInToBiometricsAfterTheNewPasscodeTurnsThemOnAndOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val activity = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        idle()
        activity.type("1357")
        idleUntil { activity.title() == activity.getString(R.string.passcode_confirm_title) }
        activity.type("1357")
        idleUntil { activity.findViewById<View>(R.id.button_biometrics_id) != null }

        activity.requireViewById<View>(R.id.button_biometrics_id).performClick()
        idleUntil { activity.isFinishing }
        // Opting in stores biometrics as enabled, then finishes the lock and starts HomeActivity.
        assertTrue(prefs.isBiometricEnabled())
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun biometricsTurnedOnUnlockTheReturningUserThroughThePrompt() {
        prefs.pinCode = "2468"
        prefs.setBiometricEnabled(true)
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        val activity = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        // With a pin code stored and biometrics enabled and available, the activity raises a
        // prompt on its own; waiting for it avoids authenticating before a session exists.
        idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Its key shows beside 0 (0 by 0 before).
        val key = activity.requireViewById<View>(R.id.image_view_biometric)
        assertTrue("${key.width}x${key.height}", key.isShown && key.width > 0 && key.height > 0)

        // A successful prompt unlocks with no keys typed, and the activity finishing shows it.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
