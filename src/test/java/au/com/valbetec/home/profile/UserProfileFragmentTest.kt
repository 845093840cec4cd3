package au.com.valbetec.home.profile

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import androidx.fragment.app.DialogFragment
import app.auth.session.PlayerControls
import android.view.View
import app.common.error.GlobalEventBus
import app.common.error.SecondaryVariant
import android.os.Looper
import java.time.Duration
import app.activity.startup.LauncherStartupAction
import appstartup.StartupHandler
import au.com.valbetec.loggedout.LoggedOutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import app.auth.session.UserPreferences
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import au.com.valbetec.home.HomeContainerFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.answerFlutterBridge
import testing.recordTracking
import testing.shownAlert
import io.flutter.embedding.android.FlutterActivity
import testing.assertInTurn

/** The profile tab (UserProfileFragment in the home graph): its menu rows and log-out, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserProfileFragmentTest : HomeOnStandIn() {

    @After
    fun resetRemoteConfig() {
        FirebaseRemoteConfig.reset()
    }

    private fun openProfile() = openTab(R.id.navigation_user) as UserProfileFragment

    /** The menu row with the string [title]. */
    private fun UserProfileFragment.row(title: Int): View = row(getString(title))

    @Test
    fun theProfileShowsTheUsersDetails() {
        val profile = openProfile()

        assertEquals("Hi Kim Lee", profile.binding.titleText.text.toString())
        val email = profile.row(R.string.label_email)
        assertEquals("kim@example.test", email.requireViewById<TextView>(R.id.text_view_item).text.toString())
        // not verified yet: the verify button shows
        assertEquals(View.VISIBLE, email.requireViewById<View>(R.id.button_verify).visibility)
        // the button carries its word; the row's label, address and button stand one under another,
        // a menu row's icon, title and arrow side by side (each lay over the others)
        assertEquals("Verify", email.requireViewById<TextView>(R.id.button_verify).text.toString())
        assertInTurn(email.requireViewById(R.id.text_view_title), email.requireViewById(R.id.text_view_item), email.requireViewById(R.id.button_verify))
        val bank = profile.row(R.string.bank_connections)
        assertInTurn(bank.requireViewById(R.id.image_logo), bank.requireViewById(R.id.text_view_title), bank.requireViewById(R.id.image_forward), beside = true)
        // its arrow shows (it had no picture: 0x0)
        assertTrue(bank.requireViewById<View>(R.id.image_forward).width > 0)
        assertEquals(View.GONE, profile.row(R.string.label_mobile).requireViewById<View>(R.id.button_verify).visibility)
        // the last row and the version stand above the bottom navigation, which the tabs run under
        val navigation = activity.requireViewById<View>(R.id.navigation_view)
        assertInTurn(profile.row(R.string.label_log_out), profile.requireView().requireViewById(R.id.text_view_version), navigation)
    }

    @Test
    fun theBankConnectionsRowOpensTheFlutterBankConnections() {
        val profile = openProfile()
        val bridge = answerFlutterBridge()
        profile.row(R.string.bank_connections).performClick()
        idle()
        assertEquals(listOf("setRoute /manage_bank_connection"), bridge)
        assertEquals(FlutterActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHelpRowOpensTheHelpPageOfTheRemoteSettings() {
        FirebaseRemoteConfig.setRemoteValue("Android_UrlConfig", """{"UrlHelp": "https://help.example.test/faq"}""")
        val profile = openProfile()
        profile.row(R.string.label_faq_caps_on).performClick()
        idle()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW to "https://help.example.test/faq", opened.action to opened.dataString)
    }

    @Test
    fun logOutAsksFirstAndAfterItTheNextStartOpensTheLoggedOutScreenWithNothingOfTheOldUserLeft() {
        val preferences = GlobalContext.get().get<UserPreferences>()
        val profile = openProfile()
        preferences.apply { setPinCode("2468"); setUserId("kim"); setLoginType("email") }

        // Cancelled: still signed in.
        profile.row(R.string.label_log_out).performClick()
        idle()
        shownAlert(profile)!!.second[1].performClick()
        idle()
        assertNotNull(FirebaseAuth.getInstance().currentUser)

        profile.row(R.string.label_log_out).performClick()
        idle()
        val (title, buttons) = shownAlert(profile)!!
        assertEquals(profile.getString(R.string.title_logout), title)
        buttons[0].performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)

        val handler = GlobalContext.get().get<StartupHandler>()
        val run = GlobalScope.async(Dispatchers.IO) { handler.start(null, true); handler.startupEvents.first() }
        while (!run.isCompleted) idle()
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        runBlocking { LauncherStartupAction(null, launcher).invoke(run.getCompleted()) }
        assertEquals(LoggedOutActivity::class.java.name, shadowOf(launcher).nextStartedActivity?.component?.className)
        listOf(preferences.pinCode, preferences.userId, preferences.loginType, preferences.emailAddress).forEach(::assertNull)
    }

    @Test
    fun theVerifyButtonChangesTheEmailOnceTheAddressIsWellFormed() {
        val profile = openProfile()
        profile.row(R.string.label_email).requireViewById<View>(R.id.button_verify).performClick()
        idle()
        val container = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ProfileContainerFragment
        val form = container.childFragmentManager.findFragmentById(R.id.profile_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as FormEmailInput
        assertEquals("kim@example.test", form.binding.inputField.text.toString())

        form.binding.inputField.setText("kim.example.test")
        form.binding.primaryButton.performClick()
        idle()
        assertNotNull(form.requireView().requireViewById<TextInputLayout>(R.id.text_input_layout).error)
        assertNull(server.userByEmail("kim.example.test"))

        form.binding.inputField.setText("kim.new@example.test")
        form.binding.primaryButton.performClick()
        val emailHost = container.childFragmentManager.findFragmentById(R.id.profile_nav_host_fragment)!!.childFragmentManager
        idleUntil { emailHost.primaryNavigationFragment is FormCheckEmail }
        assertEquals(false, server.userByEmail("kim.new@example.test")!!.emailVerified)
        assertNotNull(server.lastCodeSentTo("kim.new@example.test"))

        // The check-your-e-mail screen: its button waits out the countdown from the sent e-mail,
        // showing the seconds left, then sends the verification again and counts down anew.
        val check = emailHost.primaryNavigationFragment as FormCheckEmail
        val resend = check.binding.button
        // its button, then the support line, under its texts (they lay over each other)
        assertInTurn(check.requireView().requireViewById(R.id.subtitle), resend, check.binding.text2)
        val secondsLeft = { (1..30).firstOrNull { resend.text.toString() == check.getString(R.string.check_email_cta,
            check.resources.getQuantityString(R.plurals.verification_timeout, it, "$it")) } }
        idleUntil { !resend.isEnabled }
        assertTrue(secondsLeft()!! > 25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(true to check.getString(R.string.check_email_cta, ""), resend.isEnabled to resend.text.toString())
        resend.performClick()
        idleUntil { shownAlert(check) != null }
        assertEquals(check.getString(R.string.registration_email_verification_sent_title), shownAlert(check)?.first)
        idleUntil { secondsLeft() != null }
        assertTrue(!resend.isEnabled && secondsLeft()!! > 25)
        // Its support line: a tap logs out of the support chat and tracks the contact with support.
        val tracked = recordTracking()
        check.binding.text2.performClick()
        idleUntil { tracked.any { it.elementIdentifier == "contact_support" } }
        assertEquals("check_email_to_verify", tracked.single { it.elementIdentifier == "contact_support" }.properties["tag"])

        // Verified from the mail app: back in the app, the details are fetched again and home shows
        // (unverified, the screen stayed: its own first fetch found the address unverified).
        val link = server.outbox.last { it.to == "kim.new@example.test" }.text.substringAfter(": ")
        assertEquals(200, (java.net.URL(link).openConnection() as java.net.HttpURLConnection).responseCode)
        assertTrue(server.userByEmail("kim.new@example.test")!!.emailVerified)
        home.pause().resume()
        idleUntil { homeHost().childFragmentManager.primaryNavigationFragment !is ProfileContainerFragment }
        assertTrue(homeHost().childFragmentManager.primaryNavigationFragment is HomeContainerFragment)
    }

    @Test
    fun theBusNotificationPermissionEventAsksForThePermission() {
        openProfile()
        assertNull(shadowOf(activity).lastRequestedPermission)
        GlobalContext.get().get<GlobalEventBus>().postEvent(SecondaryVariant.INSTANCE)
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun withNotificationsOffTheProfileOffersTheSoftAskWhoseCloseIsRememberedAsDeclined() {
        // Notifications go off once home shows: the cash-out tab, once its overview is in, offers its own soft ask,
        // which the tab tap would leave (recorded as declined, so the profile offered none when it was quick).
        val profile = openTab(R.id.navigation_user) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        } as UserProfileFragment
        val softAsk = { (profile.childFragmentManager.findFragmentByTag("custom") as DialogFragment?)?.dialog }
        idleUntil { softAsk()?.findViewById<View>(R.id.close_button) != null }
        // its title, both reasons and both buttons carry their words
        listOf(R.id.title, R.id.tvRepaymentReminder, R.id.tvLimitChange, R.id.accept_button, R.id.close_button)
            .forEach { assertTrue(softAsk()!!.findViewById<TextView>(it)!!.text.isNotBlank()) }
        softAsk()!!.findViewById<View>(R.id.accept_button)!!.performClick()
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        softAsk()!!.findViewById<View>(R.id.close_button)!!.performClick()
        idleUntil { softAsk() == null }
        assertTrue(GlobalContext.get().get<PlayerControls>().notificationDeclinedTimestamp() > 0)
    }
}
