/*
 * Drives the cash-out tab from the dashboard's stepper, notification banners and chat button
 * through to the screen each path opens. dashboard opens the tab for a user made lendable and
 * applies a test's extra setup last, so that setup can override those fields. It also lays the
 * list out so its rows have view holders. press clicks a control inside the row holding the
 * CashOutControl item and drains the main looper. shownOverHome reads the home navigation host's
 * current screen, so a null result shows that no cash-out opened.
 */
package app.lending.dashboard

import android.Manifest
import android.app.NotificationManager
import android.text.Spanned
import androidx.fragment.app.DialogFragment
import app.auth.session.PlayerControls
import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import android.text.style.ClickableSpan
import android.view.View
import adapters.DashboardAdapter
import au.com.valbetec.home.lending.adapteritems.dashboard.CashOutControl
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import android.webkit.WebView
import au.com.valbetec.commonviews.WebviewFragment
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutContainerFragment
import au.com.valbetec.home.lending.eligibility.EligibilityContainerFragment
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import com.google.gson.JsonObject
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Transaction
import testing.answerFlutterBridge
import testing.shownAlert
import testing.assertStacks
import java.time.LocalDate
import java.time.LocalDateTime
import testing.recordTracking

/** The dashboard's Cash out button: the terms check, the pre-checks, then the cash-out screens with the amount. */
@RunWith(RobolectricTestRunner::class)
class CashOutFlowJobTest : HomeOnStandIn() {

    /** The cash-out tab for a user the stand-in lends to (verified, payout account, employer, a $1,200 pay). */
    private fun dashboard(termsAccepted: Boolean, setUp: stubs.server.UserRecord.() -> Unit = {}): LendingDashboardFragment {
        // The lambda edits the signed-in user's record before the tab loads; setUp runs last, so a
        // test's own values win.
        val dashboard = openTab(R.id.navigation_lending) {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
            // Without both documents accepted, the cash-out is held back by the terms screen.
            if (termsAccepted) acceptedDocuments += listOf("TermsAndConditions", "PrivacyPolicy")
            setUp()
        } as LendingDashboardFragment
        // An unsized list binds no rows, so findViewHolderForAdapterPosition would return null; a
        // 1080 by 5000 layout binds them all.
        dashboard.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        return dashboard
    }

    private fun LendingDashboardFragment.press(id: Int) {
        // The stepper's adapter position; with no CashOutControl row it is -1, the holder is null
        // and the next line throws.
        val stepper = (binding.recyclerView.adapter as DashboardAdapter).items.indexOfFirst { it is CashOutControl }
        binding.recyclerView.findViewHolderForAdapterPosition(stepper)!!.itemView.requireViewById<View>(id).performClick()
        // Runs the click's posted work, so its effects are visible to the next assertion.
        idle()
    }

    /** The screen over home, once the cash-out has opened it. */
    private fun shownOverHome(): CashOutContainerFragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        // The cast gives null when the current screen is anything other than the cash-out
        // container.
        return host.childFragmentManager.primaryNavigationFragment as? CashOutContainerFragment
    }

    @Test
    fun aFirstTimeUsersChatButtonContactsSupportFromTheDashboard() {
        val tracked = recordTracking()
        // Turns the chat button on; the finally block resets the values whatever the outcome.
        FirebaseRemoteConfig.setRemoteValue("chatEnabled", "true")
        try {
            val dashboard = dashboard(termsAccepted = true)
            // screen is read in the assertion below, so the wait covers it as well as the button.
            idleUntil { dashboard.binding.button.isShown && dashboard.screen != null }
            // the tabs run under the bottom navigation: the chat floats above it
            testing.assertInTurn(dashboard.binding.button, dashboard.requireActivity().requireViewById(R.id.navigation_view))
            dashboard.binding.button.performClick()
            idleUntil { tracked.any { it.elementIdentifier == "contact_support" } }
            val contact = tracked.first { it.elementIdentifier == "contact_support" }.properties
            // The event's tag names the flow, and its reason is the dashboard's own screen
            // identifier.
            assertEquals(listOf("cashout_flow", dashboard.screen!!.identifier), listOf(contact["tag"], contact["reason"]))
        } finally { FirebaseRemoteConfig.reset() }
    }

    @Test
    fun withNotificationsOffTheDashboardsSoftAskAsksForThePermissionAndItsCloseIsRememberedAsDeclined() {
        // Notifications are off for the app, the condition under which the dashboard asks.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // a new user's cash-out tab is the splash; once verified, the splash brings the dashboard, which asks
        openTab(R.id.navigation_lending)
        // A lambda, so each call reads the current screen, which changes when the splash hands
        // over.
        val shown = { tabs.childFragmentManager.primaryNavigationFragment }
        idleUntil { shown() is CashOutSplashContainerFragment }
        // The user becomes lendable only once the splash is up, so the refresh just below finds a
        // verified user and the tab moves on.
        user!!.apply {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
        }
        (shown() as CashOutSplashContainerFragment).viewModel.refresh(false)
        idleUntil { shown() is LendingDashboardFragment }
        // Evaluated again on each call: the first dialog among the activity's dialog fragments
        // whose view has an accept button, or null.
        val softAsk = { dialogs(activity.supportFragmentManager).map { (it as DialogFragment).dialog }.firstOrNull { it?.findViewById<View>(R.id.accept_button) != null } }
        idleUntil { softAsk() != null }
        // Each of these four texts must be non-blank, so the list of blank ones is expected to be
        // empty.
        assertEquals(emptyList<Int>(), listOf(R.id.title, R.id.subtitle, R.id.accept_button, R.id.close_button).filter { softAsk()!!.findViewById<TextView>(it)!!.text.isBlank() })
        // its picture, then each benefit's icon over its words, then the buttons (the icons had no picture and no size)
        softAsk()!!.window!!.decorView.run {
            assertStacks(R.id.image, R.id.title, R.id.subtitle, R.id.ivRepaymentReminder, R.id.tvRepaymentReminder, R.id.tvRepaymentReminderDescription,
                R.id.ivLimitChange, R.id.tvLimitChange, R.id.tvLimitChangeDescription, R.id.accept_button, R.id.close_button)
            // Each picture must lay out with a real width and height.
            listOf(R.id.image, R.id.ivRepaymentReminder, R.id.ivLimitChange).map { requireViewById<View>(it) }.forEach { assertTrue("${it.width} x ${it.height}", it.width > 0 && it.height > 0) }
        }
        softAsk()!!.findViewById<View>(R.id.accept_button)!!.performClick()
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        // Accepting requests the notification permission and nothing else.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        val prefs = GlobalContext.get().get<PlayerControls>()
        // Accepting does not count as declining, so the stored decline time stays 0.
        assertEquals(0L, prefs.notificationDeclinedTimestamp())
        softAsk()!!.findViewById<View>(R.id.close_button)!!.performClick()
        // Closing the soft ask stores a nonzero decline time.
        idleUntil { prefs.notificationDeclinedTimestamp() != 0L }
    }

    @Test
    fun cashOutOpensTheCashOutScreensWithTheChosenAmount() {
        val dashboard = dashboard(termsAccepted = true)
        // a user who has never cashed out: the stepper's celebration shows, and the screens are told it is the first
        assertTrue(dashboardRow { it is CashOutControl }.requireViewById<View>(R.id.celebration_container).isShown)
        assertEquals("Your first pay advance", dashboardRow { it is CashOutControl }.requireViewById<TextView>(R.id.celebration_title).text.toString())
        // its picture shows (it had none, and no size)
        dashboardRow { it is CashOutControl }.requireViewById<View>(R.id.animation).run { assertTrue("$width x $height", isShown && width > 0 && height > 0) }
        dashboard.press(R.id.button_cash_out)
        val args = shownOverHome()!!.requireArguments()
        // The amount starts at the user's maximum, 300, and the screen is told this is the first
        // cash-out.
        assertEquals(listOf(300, true), listOf(args.getInt("cashOutValue"), args.getBoolean("isFirstCashOut")))
    }

    @Test
    fun theMostOfferedAfterAPartRepaidCashOutIsCashedOutWithoutAsking() {
        // a $300 limit; $100 cashed out in three parts, one repaid: $66.67 owed, so $200 (in $50 steps) at most
        val due = LocalDate.now().plusDays(10)
        // A 100 loan with three instalments, the earliest of which is already paid.
        dashboard(termsAccepted = true) {
            loans += stubs.server.Loan(7, LocalDate.now().minusDays(20), 100, 5.0, listOf(
                stubs.server.Installment(LocalDate.now().minusDays(6), 33.33, 1.67, paid = true),
                stubs.server.Installment(due, 33.33, 1.67), stubs.server.Installment(due.plusDays(14), 33.34, 1.66)), null)
        }.press(R.id.button_cash_out)
        // 300 less the 66.67 owed leaves 233.33, which rounds down to the 50 step below it, 200.
        // As the maximum, it opens with no question asked.
        assertEquals(200, shownOverHome()!!.requireArguments().getInt("cashOutValue"))
    }

    @Test
    fun lessThanTheAvailableAmountAsksFirstAndProceedCashesOutAllTheSame() {
        val dashboard = dashboard(termsAccepted = true)
        // One step down from the 300 maximum gives 250.
        dashboard.press(R.id.button_cash_out_decrement)
        dashboard.press(R.id.button_cash_out)
        // Below the maximum, an alert asks first, and nothing has opened yet.
        val (title, buttons) = shownAlert(dashboard)!!
        assertEquals("Withdrawal limit", title)
        assertEquals(null, shownOverHome())

        buttons.first { it.text == "Proceed" }.performClick()
        idle()
        // Proceed opens the screens with the lowered 250, not the maximum.
        assertEquals(250, shownOverHome()!!.requireArguments().getInt("cashOutValue"))
    }

    @Test
    fun pendingTermsAreAcceptedBeforeTheCashOutOpens() {
        val dashboard = dashboard(termsAccepted = false)
        dashboard.press(R.id.button_cash_out)
        // The terms screen is the dashboard's only child fragment.
        val policy = dashboard.childFragmentManager.fragments.single().requireView()
        assertEquals("We've updated our terms", policy.requireViewById<TextView>(R.id.privacy_policy_title).text.toString())
        assertEquals(null, shownOverHome())

        assertEquals("Accept", policy.requireViewById<android.widget.TextView>(R.id.button_accept).text.toString())
        policy.requireViewById<View>(R.id.button_accept).performClick()
        idle()
        // Accepting writes both documents to the user's record before the cash-out continues.
        assertTrue(user!!.acceptedDocuments.containsAll(listOf("TermsAndConditions", "PrivacyPolicy")))
        // After acceptance, the held cash-out opens with the untouched maximum.
        assertEquals(300, shownOverHome()!!.requireArguments().getInt("cashOutValue"))
    }

    @Test
    fun onResumePendingTermsAreShownOnceTheLastCheckIsOverHalfAnHourOldAndTheirLinksOpenTheDocuments() {
        val dashboard = dashboard(termsAccepted = false)
        // 29 minutes is under the half hour, so a resume should not show the terms.
        CashOutViewModel.saveDateTime(LocalDateTime.now().minusMinutes(29))
        // twice: the second resume's refresh queues behind a terms fetch the first one would have started
        repeat(2) {
            // Kept by reference, so the wait below ends when a resume's refresh has replaced the
            // overview.
            val loaded = dashboard.viewModel.state.lendingOverview
            home.pause().resume()
            idleUntil { idle(); dashboard.viewModel.state.lendingOverview !== loaded }
        }
        // No terms fragment appeared after either resume.
        assertTrue(dashboard.childFragmentManager.fragments.isEmpty())

        // 32 minutes is past the half hour, so the next resume shows the terms.
        CashOutViewModel.saveDateTime(LocalDateTime.now().minusMinutes(32))
        home.pause().resume()
        idleUntil { dashboard.childFragmentManager.fragments.isNotEmpty() }
        val policy = dashboard.childFragmentManager.fragments.single().requireView()
        assertEquals("We've updated our terms", policy.requireViewById<TextView>(R.id.privacy_policy_title).text.toString())
        assertEquals(null, shownOverHome())

        // the description's document names are links: one opens its document in the web view
        val description = policy.requireViewById<TextView>(R.id.privacy_policy_agreement_text)
        val text = description.text as Spanned
        // The one clickable span that starts where "PrivacyPolicy" appears in the text; single
        // fails if there is none or more than one.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single { text.getSpanStart(it) == text.indexOf("PrivacyPolicy") }
        // Calls the span directly, as a tap on that word would.
        link.onClick(description)
        idle()
        val page = homeHost().childFragmentManager.primaryNavigationFragment as WebviewFragment
        // The web view opened by the link loaded a URL ending in the document's path.
        assertTrue(shadowOf(page.requireView().requireViewById<WebView>(R.id.webview)).lastLoadedUrl!!.endsWith("/documents/PrivacyPolicy"))
    }

    @Test
    fun remindMeLaterOnTheTermsShownOnResumeOpensNoCashOut() {
        val dashboard = dashboard(termsAccepted = false)
        CashOutViewModel.saveDateTime(LocalDateTime.now().minusMinutes(32))
        home.pause().resume()
        idleUntil { dashboard.childFragmentManager.fragments.isNotEmpty() }
        // The last child fragment is the terms shown on resume.
        dashboard.childFragmentManager.fragments.last().requireView().requireViewById<View>(R.id.button_remind_me_later).performClick()
        idle()
        assertEquals(null, shownOverHome())
    }

    @Test
    fun anExpiredIdentityCheckIsRedoneInsteadOfCashingOut() {
        // An expired identity check replaces the cash-out with the eligibility forms.
        dashboard(termsAccepted = true) { kycExpired = true }.press(R.id.button_cash_out)
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is EligibilityContainerFragment }
        val eligibility = host.childFragmentManager.primaryNavigationFragment as EligibilityContainerFragment
        // The forms start at the redo milestone rather than the first one.
        assertEquals(EligibilityMilestone.INITIAL_REDO, eligibility.args.eligibilityMilestone)
        assertEquals(null, shownOverHome())
    }

    /** The dashboard's notification banner on top of its list, once it is the one [titled] so. */
    private fun topBanner(dashboard: LendingDashboardFragment, titled: String): View {
        val list = dashboard.binding.recyclerView
        // Waits for the list's first item to be a notification with the wanted title, since
        // banners arrive after the first load.
        idleUntil { ((list.adapter as DashboardAdapter).items.firstOrNull() as? AppNotificationAdapterItem)?.notification?.title == titled }
        // Laid out again so the newly arrived banner row has a view holder.
        list.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun anExpiredIdentityChecksNotificationShowsItsIconAndItsTapRedoesTheCheck() {
        // Email verified and an institution linked, with the identity check expired: the banner
        // asks for the check again.
        val dashboard = dashboard(termsAccepted = true) { kycExpired = true; emailVerified = true; linkedInstitutionId = "AU00000" }
        val banner = topBanner(dashboard, "Confirm your identity again")
        // the icon shows, with its picture (it had none, and no size)
        banner.requireViewById<View>(R.id.icon).run { assertTrue("$width x $height", isShown && width > 0 && height > 0) }
        banner.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is EligibilityContainerFragment }
        assertEquals(EligibilityMilestone.INITIAL_REDO, (host.childFragmentManager.primaryNavigationFragment as EligibilityContainerFragment).args.eligibilityMilestone)
    }

    @Test
    fun aRevokedBankConsentIsPromptedAndConnectRenewsItInsteadOfCashingOut() {
        // A linked institution whose consent is revoked stops the cash-out with a reconnect
        // prompt.
        val dashboard = dashboard(termsAccepted = true) { linkedInstitutionId = "AU00000"; consentState = "Revoked" }
        // Records the routes sent over the Flutter bridge from here on.
        val bridge = answerFlutterBridge()
        dashboard.press(R.id.button_cash_out)
        idleUntil { dashboard.childFragmentManager.fragments.isNotEmpty() }
        val prompt = dashboard.childFragmentManager.fragments.single().requireView()
        assertEquals("Reconnect your bank", prompt.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(null, shownOverHome())
        // Connect shows in the prompt, under its words
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        assertTrue(prompt.requireViewById<View>(R.id.button_primary).height > 0)

        prompt.requireViewById<View>(R.id.button_primary).performClick()
        idleUntil { bridge.isNotEmpty() }
        // Connect routes to renewing the consent, carrying the linked institution's id.
        assertEquals(listOf("setRoute /cdr_bank_renew?institutionId=AU00000"), bridge)
    }

    @Test
    fun aRevokedConsentsNotificationTopsTheDashboardAndItsTapOpensTheBankConnections() {
        val dashboard = dashboard(termsAccepted = true) { linkedInstitutionId = "AU00000"; consentState = "Revoked" }
        val bridge = answerFlutterBridge()
        topBanner(dashboard, "Reconnect your bank").performClick()
        idleUntil { bridge.isNotEmpty() }
        // The banner's tap opens the bank connections, not the renewal route that the prompt uses.
        assertEquals(listOf("setRoute /manage_bank_connection"), bridge)
    }

    @Test
    fun aLinkYourBankNotificationShowsItsIconAndItsTapOpensTheBankConnections() {
        // Only email verified and no institution linked: the banner asks the user to link a bank.
        val dashboard = dashboard(termsAccepted = true) { emailVerified = true }
        val bridge = answerFlutterBridge()
        val banner = topBanner(dashboard, "Link your bank")
        // the icon shows, with its picture (it had none, and no size)
        banner.requireViewById<View>(R.id.icon).run { assertTrue("$width x $height", isShown && width > 0 && height > 0) }
        banner.performClick()
        idleUntil { bridge.isNotEmpty() }
        assertEquals(listOf("setRoute /manage_bank_connection"), bridge)
    }
}
