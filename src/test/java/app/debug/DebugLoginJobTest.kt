/*
 * Drives the debug menu under Robolectric. logIn runs DebugLoginLauncher for one e-mail inside a
 * fresh BankLinkViewModel, and result polls that view model's loginStage until it is COMPLETED or
 * FAILED. result cancels the view model's scope on every way out, so no login work outlives its
 * test. The other tests start DebugActivity and reach MainDebugFragment as the first child of the
 * nav host. They check the menu's launcher entry, its logged-in text, the order and words of its
 * controls, and what each settings button writes on itself. Outcomes are read back from server and
 * from the current FirebaseAuth user.
 */
package app.debug

import testing.assertInTurn
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.auth.session.UserPreferences
import au.com.valbetec.R
import au.com.valbetec.debug.view.DebugActivity
import au.com.valbetec.debug.view.MainDebugFragment
import au.com.valbetec.views.activities.LauncherActivity
import au.com.valbetec.arch.state.InputUpdate
import au.com.valbetec.debug.view.DebugViewModelLoginStage
import au.com.valbetec.debug.view.DebugViewModelState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LoggedOutOnStandIn

/**
 * The debug menu's login against the backend stand-in: a new e-mail gets a sign-in account and a
 * backend account with its details (and, asked, a link to the test bank); a known e-mail with another password fails. Each run ends its
 * view model's work once the result shows, before the menu would restart the app.
 */
@RunWith(RobolectricTestRunner::class)
class DebugLoginJobTest : LoggedOutOnStandIn() {

    /**
     * A bare activity built per test instance. DebugLoginLauncher receives it in two of its
     * argument places.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun logIn(email: String): DebugViewModelLoginStage {
        // A new view model for each login keeps stages from one run out of another.
        val viewModel = BankLinkViewModel(DebugViewModelState())
        viewModel.state.email.updateValue(InputUpdate(email))
        // launch only starts the login; logIn does not wait on it and learns the outcome by
        // polling in result.
        viewModel.launch { DebugLoginLauncher(viewModel, activity, false, false, activity).launch() }
        return result(viewModel)
    }

    /** The login's last stage, once it shows (or after 20 s); then the view model's work ends. */
    private fun result(viewModel: BankLinkViewModel): DebugViewModelLoginStage {
        try {
            // The 20 s deadline stops a login that never ends from hanging the test.
            val until = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < until) {
                // Each round lets work posted to the main thread run, so the stage can move on.
                shadowOf(Looper.getMainLooper()).idle()
                val stage = viewModel.state.loginStage
                if (stage == DebugViewModelLoginStage.COMPLETED || stage == DebugViewModelLoginStage.FAILED) return stage
                // The short sleep leaves time for work on other threads between checks.
                Thread.sleep(5)
            }
            // Reached only when the deadline passed, so the assertion shows the stage the run
            // stalled at.
            return viewModel.state.loginStage
        } finally {
            // Runs whether a stage came back, time ran out or an exception was thrown.
            viewModel.scope.cancel()
        }
    }

    @Test
    fun aNewEmailGetsAnAccountWithItsDetails() {
        assertEquals(DebugViewModelLoginStage.COMPLETED, logIn("dev@example.test"))

        // The backend record must exist for the e-mail and hold the details the login filled in.
        val user = server.userByEmail("dev@example.test")!!
        assertEquals("Jordan", user.firstName)
        assertEquals("0400000000", user.mobile)
        assertEquals("dev@example.test", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun theMenusLoginWithTheLinkOptionConnectsTheTestBank() {
        // The menu is the launcher's second entry, beside the app's own.
        val entry = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.packageName)
        // Lists every activity in this package that answers the launcher intent.
        val entries = activity.packageManager.queryIntentActivities(entry, 0).map { it.activityInfo.name }
        assertEquals(setOf(LauncherActivity::class.java.name, DebugActivity::class.java.name), entries.toSet())
        // Started from the launcher intent, pointed at DebugActivity by class name.
        val menu = Robolectric.buildActivity(DebugActivity::class.java, entry.setClassName(activity, DebugActivity::class.java.name)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's first child is the screen on show, and the cast fails if another screen
        // opened first.
        val screen = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0] as MainDebugFragment
        menu.findViewById<EditText>(R.id.login_input)!!.setText("link@example.test")
        menu.findViewById<CheckBox>(R.id.connect_bank_checkbox)!!.isChecked = true
        // Each stage the run shows, as the menu's progress text follows them.
        val stages = mutableListOf<DebugViewModelLoginStage>()
        // Collection on the Unconfined dispatcher starts before the click, so states are recorded
        // as they are emitted.
        screen.viewModel.stateFlow().onEach { stages += it.loginStage }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        menu.findViewById<View>(R.id.login_button)!!.performClick()

        assertEquals(DebugViewModelLoginStage.COMPLETED, result(screen.viewModel))
        // The link's three steps each show their own stage.
        assertEquals(
            listOf(DebugViewModelLoginStage.LINKING_BANK_1, DebugViewModelLoginStage.LINKING_BANK_2, DebugViewModelLoginStage.LINKING_BANK_3),
            stages.filter { it.name.startsWith("LINKING_BANK") }.distinct(),
        )
        val user = server.userByEmail("link@example.test")!!
        // The linked institution and its two accounts are what the bank link left on the backend
        // record.
        assertEquals("AU00000", user.linkedInstitutionId)
        assertEquals(2, user.accounts.size)
    }

    @Test
    fun aSignedInUserOpensTheMenuLoggedIn() {
        // An access token saved before the menu starts is the only setup this test does for a
        // signed-in user.
        GlobalContext.get().get<UserPreferences>().setAccessToken("token")
        val menu = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0] as MainDebugFragment
        // The view model's work is stopped before the text is read.
        screen.viewModel.scope.cancel()
        val text = menu.findViewById<TextView>(R.id.progress_text)!!
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(menu.getString(R.string.debug_progress_already_logged_in), text.text.toString())
    }

    @Test
    fun theMenuStandsItsControlsOneUnderAnotherEachWithItsWord() {
        val menu = Robolectric.buildActivity(DebugActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val controls = listOf(
            R.id.url_input_layout, R.id.url_button, R.id.login_input_layout, R.id.login_button,
            R.id.connect_bank_checkbox, R.id.prefill_kyc_checkbox, R.id.kyc_setup_button,
        ).map { menu.get().findViewById<View>(it)!! }

        controls.filterIsInstance<TextView>().forEach { assertTrue(it.text.isNotBlank()) }
        // getGlobalVisibleRect is false for a view with no visible area, so each control must show
        // at least in part.
        controls.forEach { assertTrue(it.getGlobalVisibleRect(Rect())) }
        assertInTurn(*controls.toTypedArray())
        // Taking the activity through its lifecycle ends it before the test does.
        menu.pause().stop().destroy()
    }

    @Test
    fun eachSettingsButtonShowsItsOwnResultOnItself() {
        val menu = Robolectric.buildActivity(DebugActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val kyc = menu.get().findViewById<TextView>(R.id.kyc_setup_button)!!
        val url = menu.get().findViewById<TextView>(R.id.url_button)!!

        kyc.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(menu.get().getString(R.string.debug_kyc_cta_filled), kyc.text.toString())
        // The first name in UserPreferences shows that the KYC button wrote the profile there.
        assertEquals("James", GlobalContext.get().get<UserPreferences>().getFirstName())

        // The URL button's label shows for a second before the menu restarts the app: the menu ends first.
        url.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(menu.get().getString(R.string.debug_update_url_updated), url.text.toString())
        menu.pause().stop().destroy()
    }

    @Test
    fun aKnownEmailWithAnotherPasswordFails() {
        // Creates the account with one password and passes its ID token to server.userFor, then
        // signs out. The later login thus meets an e-mail already known on both sides.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.test", "Secret123!")
        server.userFor(FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!)
        FirebaseAuth.getInstance().signOut()

        assertEquals(DebugViewModelLoginStage.FAILED, logIn("sam@example.test"))
    }
}
