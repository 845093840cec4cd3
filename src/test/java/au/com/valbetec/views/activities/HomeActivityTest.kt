package au.com.valbetec.views.activities

import testing.windowTop
import testing.texts
import app.auth.session.UserPreferences
import au.com.valbetec.R
import au.com.valbetec.home.HomeContainerFragment
import au.com.valbetec.home.HomeOnStandIn
import org.robolectric.Shadows.shadowOf
import au.com.valbetec.home.lending.LendingBlockerPage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import app.common.error.GlobalEventBus
import cashout.CashOutRequestedEvent
import org.robolectric.RobolectricTestRunner
import settings.PushTokenStore
import android.view.View
import adapters.DashboardAdapter
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import android.webkit.WebView
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import testing.shownAlert
import testing.assertStacks
import testing.answerFlutterBridge
import stubs.server.Installment
import stubs.server.Loan
import stubs.server.Transaction
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.LendingFeedbackPage
import au.com.valbetec.data.lending.FeedbackRating
import au.com.valbetec.home.lending.LendingActivitiesFragment
import au.com.valbetec.home.lending.eligibility.overview.Product
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import java.time.LocalDate

/** Home as the PIN lock's success opens it: the signed-in user's Intercom log-in and push token, and the bottom tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : HomeOnStandIn() {

    /**
     * Keys every server.userForToken lookup. It reads the result of getIdToken(false) directly, so
     * it is called only after openHome has signed a user in.
     */
    private fun token(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!

    @Test
    fun homeLogsTheUserInToChatLinksThePartnerAndShowsTheTabsWithCashOutSelected() {
        // The same UserPreferences instance that home reads from Koin, so the values written here
        // are the ones home sees on open.
        val prefs = GlobalContext.get().get<UserPreferences>()
        // as the sign-in stores them
        prefs.setEmail("ana@example.test")
        prefs.setUserId("user-7")
        prefs.pendingSoftLinkCode = "partner-42"
        // commit() writes synchronously, so the token is on disk before openHome reads it and
        // passes it to Intercom.
        PushTokenStore.instance.preferences().edit().putString(PushTokenStore.TOKEN_KEY, "push-1").commit()

        val activity = openHome()

        val user = Intercom.client().loggedInUser()
        assertEquals(listOf("ana@example.test", "user-7"), listOf(user.email, user.userId))
        assertEquals(64, Intercom.client().userHash().length)
        assertEquals("push-1", IntercomPushClient.sentToken())
        // the partner code went to the backend and is no longer pending
        assertEquals(setOf("partner-42"), server.userForToken(token())!!.partnerLinks.keys)
        assertNull(prefs.pendingSoftLinkCode)

        // The main nav host's primary child is the home container, whose bottom bar holds the
        // tabs.
        val container = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeContainerFragment
        val tabs = container.requireView().requireViewById<BottomNavigationView>(R.id.navigation_view)
        assertEquals(5, tabs.menu.size())
        // navigation_lending is the cash-out tab, which must be the selected one when home first
        // opens.
        assertEquals(R.id.navigation_lending, tabs.selectedItemId)
    }

    @Test
    fun theBlogAndProfileTabTapsAreTracked() {
        // recordTracking collects the tracked events. Only button_tapped events are kept, and
        // their identifier property gives the tab names in the order tapped.
        val tracked = testing.recordTracking()
        openTab(R.id.navigation_blog)
        activity.requireViewById<View>(R.id.navigation_user).performClick()
        idle()
        assertEquals(listOf("home__blog_tab", "home__user_tab"), tracked.filter { it.elementIdentifier == "button_tapped" }.map { it.properties["identifier"] })
    }

    @Test
    fun backFromAPageOpenedOverTheProfileTabShowsTheProfileAgain() {
        openTab(R.id.navigation_user)
        // Opens a web page on the main nav graph, which covers the whole home container, so going
        // back rebuilds the container.
        homeHost().navController.navigate(au.com.valbetec.GlobalNavDirections.actionGlobalNavWebviewWithTitle("https://example.test", "Privacy", false))
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // home's container is made anew: its bar's selection comes back from the state (it showed the cash-out tab)
        val container = homeHost().childFragmentManager.primaryNavigationFragment as HomeContainerFragment
        // The tabs live in the container's own nav host, so the restored tab is read from that
        // host's primary fragment.
        val tabs = container.childFragmentManager.findFragmentById(R.id.home_container_nav_host_fragment) as NavHostFragment
        assertTrue(tabs.childFragmentManager.primaryNavigationFragment is au.com.valbetec.home.profile.UserProfileFragment)
    }

    @Test
    fun aBlankPartnerCodeIsRefusedAndItsMessageShown() {
        // Whitespace-only, so the code is refused before it is sent. The server's partnerLinks
        // stay empty and the alert's title carries the refusal.
        GlobalContext.get().get<UserPreferences>().pendingSoftLinkCode = "  "
        val activity = openHome()
        // shownAlert gives a pair of the alert's title and its buttons, or null when no alert is
        // shown; only the title is checked here.
        assertEquals("No partner user id", shownAlert(activity.supportFragmentManager)?.first)
        assertTrue(server.userForToken(token())!!.partnerLinks.isEmpty())
    }

    @Test
    fun theBudgetTabWithTheBankConsentRevokedOpensTheConsentBlockerWhoseConnectReconnectsTheBank() {
        val activity = openHome()
        // Set after home opens but before the budget tab is tapped, so it is the blocker's own
        // read of the backend that must see the revoked consent. The institution id returns in the
        // reconnect workflow below.
        server.userForToken(token())!!.apply { consentState = "Revoked"; linkedInstitutionId = "AU00000" }
        val container = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeContainerFragment
        // Taken before the tap: the blocker opens inside the tab host. idleUntil then waits for
        // the blocker's view model to hold REVOKED, which arrives asynchronously.
        val tabHost = cashOutTabHost()!!
        container.requireView().requireViewById<View>(R.id.navigation_budget).performClick()
        idleUntil { (tabHost.childFragmentManager.primaryNavigationFragment as? ConsentRevokedBlockerFragment)?.viewModel?.state?.consentStatus == ConsentState.REVOKED }

        val blocker = tabHost.childFragmentManager.primaryNavigationFragment as ConsentRevokedBlockerFragment
        val page = blocker.requireView()
        assertEquals(listOf(R.string.consent_revoked_budgeting_title, R.string.consent_revoked_subtitle).map { activity.getString(it) }, listOf(R.id.text_view_error_title, R.id.text_view_error_desc).map { page.requireViewById<TextView>(it).text.toString() })
        val connect = page.requireViewById<Button>(R.id.button_connect)
        assertEquals(activity.getString(R.string.consent_revoked_connect), connect.text.toString())
        assertTrue(connect.isShown)
        // no second button, which would do nothing
        assertEquals(false, page.requireViewById<View>(R.id.button_learn_more).isShown)
        // the blocker read the consent back from the backend
        assertEquals(ConsentState.REVOKED, blocker.viewModel.state.consentStatus)
        // Connect asks to renew the consent; its primary button reconnects the linked bank in the Flutter module
        val bridge = answerFlutterBridge()
        connect.performClick()
        idleUntil { blocker.childFragmentManager.fragments.isNotEmpty() }
        // Connect on its own only opens the confirmation as a child fragment and sends nothing to
        // Flutter.
        assertTrue(bridge.isEmpty())
        blocker.childFragmentManager.fragments.single().requireView().requireViewById<View>(R.id.button_primary).performClick()
        // Waits for both messages, since the route and the workflow are sent separately.
        idleUntil { bridge.size > 1 }
        // The route goes first and then the workflow, which names the linked institution set on
        // the server above.
        assertEquals(listOf("setRoute /bank_sync_entry", "setWorkflow {\"workflow\":\"primaryBankReconnect\",\"institutionId\":\"AU00000\"}"), bridge)
    }

    @Test
    fun theDeclinePageShowsANameConflictAndItsConfirmationClearsIt() {
        val activity = openHome()
        val user = server.userForToken(token())!!
        user.firstName = "Ana"
        user.lastName = "Lee"
        user.nameConflict = true
        val tabHost = cashOutTabHost()!!
        // as the dashboard routes a declined user
        tabHost.navController.navigate(R.id.action_global_fragment_lending_blocker_page)
        val blocker = { tabHost.childFragmentManager.primaryNavigationFragment as? LendingBlockerPage }
        // The description comes from the backend, so the test waits until it has text before
        // reading the page.
        idleUntil { blocker()?.view?.findViewById<TextView>(R.id.text_view_error_desc)?.text?.isNotEmpty() == true }

        val page = blocker()!!.requireView()
        // the backend's texts for the decline
        assertEquals("The bank account's name does not match Ana Lee.", page.requireViewById<TextView>(R.id.text_view_error_desc).text.toString())
        val confirm = page.requireViewById<Button>(R.id.button_connect)
        assertEquals(activity.getString(R.string.decline_name_conflict_confirm), confirm.text.toString())
        assertTrue(confirm.isShown)
        assertEquals(View.GONE, page.requireViewById<View>(R.id.button_chat).visibility)
        assertTrue(page.requireViewById<View>(R.id.button_learn_more).isShown)
        // no button shows without its word (the second row stays gone)
        listOf(R.id.button_connect, R.id.button_chat, R.id.button_learn_more, R.id.button_connect_2, R.id.button_chat_2, R.id.button_learn_more_2)
            .map { page.requireViewById<Button>(it) }.filter { it.isShown }.forEach { assertTrue(it.text.isNotBlank()) }

        confirm.performClick()
        idle()
        // The confirmation clears the flag on the server's user record, not just on screen.
        assertEquals(false, user.nameConflict)
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose text matches exactly,
     * or null when none does, so callers use `!!` to fail on a missing text.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** A user the stand-in lends to (verified, payout account, employer, a $1,200 pay) with a loan of $100 being repaid. */
    private fun lendableUserWithALoan() {
        // These values feed the figures the tests check. The $1,200 pay three days ago sets the
        // limit. Each $50 installment carries a $2.50 fee, so the next repayment is $52.50, all is
        // $105 and the total fee is $5.00. The loan id 7 shows as "VB7" in the details.
        val user = server.userForToken(token())!!
        user.kycStatus = "Verified"
        user.employer = JsonObject().apply { addProperty("name", "Acme") }
        user.lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
        user.transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
        val due = LocalDate.now().plusDays(10)
        // Installments fall 10 and 24 days from today. The delay test moves the first from +10 to
        // +17.
        user.loans += Loan(7, LocalDate.now().minusDays(2), 100, 5.0,
            listOf(Installment(due, 50.0, 2.5), Installment(due.plusDays(14), 50.0, 2.5)), null)
        user.appliedPromotion = JsonObject().apply { addProperty("title", "Half fee"); addProperty("message", "Your next fee is halved") }
    }

    /** Home, then the cash-out tab for a user the stand-in lends to: the dashboard, its list laid out. */
    private fun openDashboard(): LendingDashboardFragment {
        // Home must open before the user is changed, because token() needs the signed-in user that
        // openHome sets up.
        val activity = openHome()
        lendableUserWithALoan()
        activity.requireViewById<View>(R.id.navigation_lending).performClick()
        // the new dashboard first routes on the overview read before (back to the splash) until the backend's new one is
        // in, on a background thread: the tab's screen is settled once a dashboard lists the loan
        dashboardRow { it is app.lending.LoanHistoryItem }
        idle()
        return (cashOutTabHost()!!.childFragmentManager.primaryNavigationFragment as LendingDashboardFragment).also {
            // A RecyclerView under Robolectric has no real window size. Measuring it with a 0
            // (unspecified) spec and laying it out at 1080 by 5000 creates view holders for every
            // row, so findViewHolderForAdapterPosition finds them.
            it.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        }
    }

    /** The dashboard's row at [position] under its notification banner, if one is shown. */
    private fun LendingDashboardFragment.row(position: Int): View {
        // One is added when the first item is the notification banner. For example, row(2) with a
        // banner present reads adapter position 3.
        val banner = if ((binding.recyclerView.adapter as DashboardAdapter).items.firstOrNull() is AppNotificationAdapterItem) 1 else 0
        return binding.recyclerView.findViewHolderForAdapterPosition(position + banner)!!.itemView
    }

    @Test
    fun theCashOutTabShowsTheDashboardWithTheUsersPromotionAndHistory() {
        val dashboard = openDashboard()
        // the backend's notification, the amount stepper, the repayment cards, the promotion, the history header, the
        // cash-out and its two repayments
        assertEquals(8, dashboard.binding.recyclerView.adapter!!.itemCount)
        // Position 0 is read directly because it is the banner itself, which row() would skip.
        dashboard.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.run {
            assertTrue(texts(this).containsAll(listOf("Verify your email", "Open the link we e-mailed you")))
            assertStacks(R.id.title, R.id.subtitle)
        }
        // row(2) skips the banner and lands on adapter position 3, the promotion card.
        assertTrue(texts(dashboard.row(2)).containsAll(listOf("Half fee", "Your next fee is halved")))
        // the list runs under the bottom navigation: scrolled to its end, its last row stands just above it
        val list = dashboard.binding.recyclerView.apply { requestLayout(); idle(); scrollToPosition(adapter!!.itemCount - 1); idle() }
        val navigation = activity.requireViewById<View>(R.id.navigation_view)
        val last = list.getChildAt(list.childCount - 1)
        testing.assertInTurn(last, navigation)
        // The space between the bottom of the last row and the top of the navigation bar must be
        // less than the bar's height.
        assertTrue(navigation.windowTop() - last.windowTop() - last.height < navigation.height)
    }

    @Test
    fun aPullReadsTheDashboardAgain() {
        val dashboard = openDashboard()
        // the promotion used up on the backend: a pull shows the dashboard without it
        server.userForToken(token())!!.appliedPromotion = null
        // a drag down the list, on the screen
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        // Touch coordinates are in window space, so the drag starts from the list's position in
        // the window.
        val at = IntArray(2).also { dashboard.binding.recyclerView.getLocationInWindow(it) }
        // Four events 50 ms apart, 100 px in from the list's left edge: down at y 10, moves to 40
        // and 300, and up at 300. They are sent to the root view, so the refresh layout gets the
        // chance to intercept the drag.
        listOf(MotionEvent.ACTION_DOWN to 10, MotionEvent.ACTION_MOVE to 40, MotionEvent.ACTION_MOVE to 300, MotionEvent.ACTION_UP to 300).forEachIndexed { i, (action, y) ->
            dashboard.requireView().rootView.dispatchTouchEvent(MotionEvent.obtain(0, i * 50L, action, at[0] + 100f, at[1] + y.toFloat(), 0))
        }
        // the pull took the drag; its spinner's animation (not run here) then hands it on
        assertTrue(dashboard.binding.refreshLayout.isRefreshing)
        // onRefresh is normally called when the spinner animation ends, which doesn't run here.
        // The private mListener field is read by reflection and called directly.
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(dashboard.binding.refreshLayout)
        (pull as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The same 8 rows as the first dashboard test minus the promotion, so the count drops to
        // 7.
        idleUntil { dashboard.binding.recyclerView.adapter!!.itemCount == 7 }
    }

    @Test
    fun theCashOutAmountStartsAtTheLimitAndStepsDownWithinIt() {
        val dashboard = openDashboard()
        // These read row(0) again on each call, because a step may rebind or replace the row's
        // views.
        val amount = { dashboard.row(0).requireViewById<TextView>(R.id.cash_out_amount).text.toString() }
        val decrement = { dashboard.row(0).requireViewById<View>(R.id.button_cash_out_decrement) }
        val increment = { dashboard.row(0).requireViewById<View>(R.id.button_cash_out_increment) }
        // a quarter of the $1,200 pay less the $100 owed, in steps of $50 from $50
        assertEquals("$200", amount())
        // At the $200 limit only minus is shown; plus is hidden because the amount can't go above
        // the limit.
        assertEquals(listOf(true, false), listOf(decrement().isShown, increment().isShown))

        decrement().performClick()
        idle()
        // One step down: 200 − 50 = 150. Being inside the range, both buttons now show.
        assertEquals("$150", amount())
        assertEquals(listOf(true, true), listOf(decrement().isShown, increment().isShown))
        repeat(2) { decrement().performClick(); idle() }
        // Two more steps, 150 → 100 → 50, reach the $50 floor, where minus hides in turn.
        assertEquals("$50", amount())
        assertEquals(listOf(false, true), listOf(decrement().isShown, increment().isShown))
        // The view model holds the chosen amount as well, not just the text on screen.
        assertEquals(50, dashboard.viewModel.state.getProductCashOutSetting(Product.PayAdvance).currentAmount)
    }

    /** Repay now, then the repay-early choice's [index]th option (All, then Next when none is missed). */
    @Test
    fun holdingMinusStepsTheAmountDownUntilItIsReleased() {
        val dashboard = openDashboard()
        val chosen = { dashboard.viewModel.state.getProductCashOutSetting(Product.PayAdvance).currentAmount }
        val minus = dashboard.row(0).requireViewById<View>(R.id.button_cash_out_decrement)
        val down = SystemClock.uptimeMillis()
        // Only the press is sent here, so the stepping can come only from the hold and not from a
        // click.
        minus.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // held past the long-press time: a step every 200 ms
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        minus.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val released = chosen()!!
        // From $200 in $50 steps, at least two steps must happen within the second for the amount
        // to reach $100 or less.
        assertTrue("$released", released <= 100)
        idle()
        // The amount must stay the same after the looper runs again, so stepping stops on release.
        assertEquals(released, chosen())
    }

    /**
     * Taps Repay now, then finds the choice list inside the "multiple_choice" dialog's inner
     * "bp_fragment_dialog" fragment. It lays the list out so its rows exist, records each row's
     * first text, and taps the row at index. It returns the labels read before that tap.
     */
    private fun repayNowChoosing(index: Int, dashboard: LendingDashboardFragment): List<String> {
        dashboard.row(0).requireViewById<View>(R.id.button_repay_now).performClick()
        idle()
        val host = dashboard.childFragmentManager.findFragmentByTag("multiple_choice")!!
        val list = host.childFragmentManager.findFragmentByTag("bp_fragment_dialog")!!.requireView().requireViewById<RecyclerView>(R.id.list)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val labels = (0 until list.childCount).map { texts(list.getChildAt(it)).first() }
        list.getChildAt(index).performClick()
        idle()
        return labels
    }

    @Test
    fun repayNowOffersAllOrTheNextRepaymentAndPaysAllEarly() {
        val dashboard = openDashboard()
        // The labels must read $105 for all (2 × (50 + 2.5)) and $52.50 for the next; index 0
        // picks All.
        assertEquals(listOf("All remaining repayments ($105)", "Next repayment ($52.50)"), repayNowChoosing(0, dashboard))
        assertTrue(server.userForToken(token())!!.loans.single().installments.all { it.paid })
        assertTrue(dashboard.viewModel.state.unprocessedAndPendingRepaymentsList!!.isEmpty())
    }

    @Test
    fun repayNowAfterTheLoanWasRepaidElsewhereShowsTheBackendsReason() {
        val dashboard = openDashboard()
        // Marked paid only on the server, so the dashboard still offers Repay now and the
        // backend's refusal must reach the user as an alert.
        server.userForToken(token())!!.loans.single().installments.forEach { it.paid = true }
        dashboard.row(0).requireViewById<View>(R.id.button_repay_now).performClick()
        assertEquals("Nothing to repay", shownAlert(dashboard)!!.first)
    }

    @Test
    fun repayNowsNextPaysOnlyTheNextRepayment() {
        val dashboard = openDashboard()
        repayNowChoosing(1, dashboard)
        // Index 1, the next repayment, pays only the first installment.
        assertEquals(listOf(true, false), server.userForToken(token())!!.loans.single().installments.map { it.paid })
    }

    @Test
    fun withNothingLeftToCashOutTheRepaymentIsConfirmedBeforeItIsPaid() {
        val dashboard = openDashboard()
        // a $400 pay: its $100 limit is all taken by the loan, so the repayment is confirmed first
        server.userForToken(token())!!.apply {
            transactions.clear()
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 400.0, "Acme", "Salary", "INCOME", "Income")
            // Set before the refresh so that the confirmation has a payout account name to show.
            lendingBankAccount!!.addProperty("accountName", "Kim Lee")
        }
        // Reads the dashboard again, so the lower limit is in place before Repay now.
        dashboard.viewModel.refresh(false)
        idle()
        repayNowChoosing(0, dashboard)
        // Nothing is paid while the confirmation is up; the payment waits for its "Repay now"
        // button.
        val (title, buttons) = shownAlert(dashboard)!!
        assertEquals("Repayment", title)
        assertTrue(server.userForToken(token())!!.loans.single().installments.none { it.paid })

        buttons.first { it.text == "Repay now" }.performClick()
        idle()
        assertTrue(server.userForToken(token())!!.loans.single().installments.all { it.paid })
    }

    @Test
    fun delayAsksThenDelaysTheNextRepaymentByAWeek() {
        val dashboard = openDashboard()
        dashboard.row(0).requireViewById<View>(R.id.button_delay_repayment).performClick()
        idleUntil { dashboard.childFragmentManager.fragments.isNotEmpty() }
        // The delay sheet opens as the dashboard's only child fragment.
        assertEquals("Delay your repayment", dashboard.childFragmentManager.fragments.single().requireView().requireViewById<TextView>(R.id.text_view_title).text.toString())
        // the old and new dates, which nothing gives, show no blank lines
        assertEquals(listOf(false, false), listOf(R.id.text_view_old_date, R.id.text_view_new_date).map { dashboard.childFragmentManager.fragments.single().requireView().requireViewById<View>(it).isShown })
        // Its own delay button, inside the sheet, not the dashboard row's button of the same id.
        dashboard.childFragmentManager.fragments.single().requireView().requireViewById<View>(R.id.button_delay_repayment).performClick()
        idle()
        val next = server.userForToken(token())!!.loans.single().installments.first()
        // The first installment moves from 10 to 17 days from now and is marked postponed, and the
        // sheet closes.
        assertEquals(listOf(true, LocalDate.now().plusDays(17)), listOf(next.postponed, next.date))
        assertTrue(dashboard.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun delayingARepaymentMovedOnceAlreadyShowsTheBackendsReasonInstead() {
        val dashboard = openDashboard()
        // The refresh shows the postponed state in the dashboard, yet tapping delay still asks the
        // backend, whose reason is shown. The due date stays at +10 days.
        server.userForToken(token())!!.loans.single().installments.first().postponed = true
        dashboard.viewModel.refresh(false)
        idle()
        dashboard.row(0).requireViewById<View>(R.id.button_delay_repayment).performClick()
        assertEquals("This repayment was moved once already", shownAlert(dashboard)!!.first)
        assertEquals(LocalDate.now().plusDays(10), server.userForToken(token())!!.loans.single().installments.first().date)
    }

    @Test
    fun aHistoryRowShowsItsDetailsAndTheCashOutsAgreementOpensInASheet() {
        val dashboard = openDashboard()
        // Taps the first history row that holds the cash-out itself, located by item type rather
        // than by a fixed position.
        dashboard.binding.recyclerView.findViewHolderForAdapterPosition((dashboard.binding.recyclerView.adapter as adapters.DashboardAdapter).items.indexOfFirst { it is app.lending.LoanHistoryItem })!!.itemView.performClick()
        // Searches the views of every dialog under the dashboard, because the details sheet and
        // the agreement sheet are both dialogs.
        val shown = { id: Int -> dialogs(dashboard.childFragmentManager).mapNotNull { it.view?.findViewById<View>(id) }.firstOrNull() }
        idleUntil { shown(R.id.button_agreement) != null }
        val details = shown(R.id.button_agreement)!!.rootView
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("Cash-out", "$100", "VB7", "Date", "Reference")))
        // A cash-out row hides the fee line; only repayments show one, as the activities test
        // checks.
        assertEquals(View.GONE, details.requireViewById<View>(R.id.fees).visibility)
        // its rows stand one under another, the labels with their words
        assertEquals(listOf("Date", "Reference"), listOf(R.id.label_date, R.id.label_reference).map { details.requireViewById<TextView>(it).text.toString() })
        details.assertStacks(R.id.description, R.id.amount, R.id.label_date, R.id.date, R.id.label_reference, R.id.reference, R.id.button_agreement, R.id.button_close)

        assertEquals("View agreement", details.requireViewById<TextView>(R.id.button_agreement).text.toString())
        details.requireViewById<View>(R.id.button_agreement).performClick()
        idleUntil { shown(R.id.web_view) != null }
        // The agreement is loaded as inline HTML data, built from the loan: $100, two installments
        // and the $5.00 total fee.
        assertTrue(shadowOf(shown(R.id.web_view) as WebView).lastLoadDataWithBaseURL.data == "Loan agreement: $100 repaid in 2 installment(s), total fee $5.00.")
        // the sheet's button, which closes it, carries its word
        assertEquals("Close", shown(R.id.web_view)!!.rootView.requireViewById<TextView>(R.id.button).text.toString())
    }

    @Test
    fun theHistoryHeadersButtonOpensTheActivitiesWithTheCashOutAndItsRepayments() {
        val dashboard = openDashboard()
        // row(3) is the history header, at adapter position 4 after the banner.
        dashboard.row(3).requireViewById<View>(R.id.image_button).performClick()
        idle()

        val activities = (dashboard.parentFragmentManager.primaryNavigationFragment as LendingActivitiesFragment).binding.recyclerView
        activities.measure(0, 0); activities.layout(0, 0, 1080, 5000)
        // One cash-out plus its two installments as repayments, each $50 + $2.50.
        assertEquals(3, activities.adapter!!.itemCount)
        // label and amount of each row (the third text is the date)
        assertEquals(listOf(listOf("Cash-out", "$100"), listOf("Repayment", "$52.50"), listOf("Repayment", "$52.50")),
            (0 until 3).map { texts(activities.findViewHolderForAdapterPosition(it)!!.itemView).take(2) })

        // a repayment's details show its fee
        activities.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Read again because the activities fragment is the one whose dialogs the details sheet
        // opens in.
        val list = dashboard.parentFragmentManager.primaryNavigationFragment as LendingActivitiesFragment
        idleUntil { dialogs(list.childFragmentManager).any { it.view?.findViewById<View>(R.id.fees) != null } }
        val fees = dialogs(list.childFragmentManager).firstNotNullOf { it.view?.findViewById<TextView>(R.id.fees) }
        // The fee shown is the installment's $2.50.
        assertEquals(listOf(View.VISIBLE, "Fee $2.50"), listOf(fees.visibility, fees.text.toString()))
        // a repayment has no agreement to show
        assertEquals(View.GONE, fees.rootView.requireViewById<View>(R.id.button_agreement).visibility)
    }

    @Test
    fun aDeclinedUsersDashboardShowsTheDeclineCardAndItsConfirmationClearsANameConflict() {
        // This user isn't set up as lendable, only flagged with a name conflict, so the dashboard
        // shows the decline card instead of the amount stepper.
        val activity = openHome()
        val user = server.userForToken(token())!!
        user.firstName = "Ana"
        user.lastName = "Lee"
        user.nameConflict = true
        activity.requireViewById<View>(R.id.navigation_lending).performClick()
        idle()
        val dashboard = cashOutTabHost()!!.childFragmentManager.primaryNavigationFragment as LendingDashboardFragment
        dashboard.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }

        // the decline card alone under the backend's notification, with the reason's title
        assertEquals(2, dashboard.binding.recyclerView.adapter!!.itemCount)
        assertEquals(DeclineReason.NAME_CONFLICT.title.toString(), dashboard.row(0).requireViewById<TextView>(R.id.title).text.toString())
        val confirm = dashboard.row(0).requireViewById<Button>(R.id.button_primary)
        assertEquals(activity.getString(R.string.decline_name_conflict_confirm), confirm.text.toString())
        confirm.performClick()
        idle()
        assertEquals(false, user.nameConflict)
    }

    @Test
    fun theLimitLineExplainsTheLimitAndLearnMoreOpensItsPage() {
        val dashboard = openDashboard()
        // Tapping the limit line under the amount opens the explainer sheet as the dashboard's
        // only child fragment.
        dashboard.row(0).requireViewById<View>(R.id.subtitle).performClick()
        idle()
        val explainer = dashboard.childFragmentManager.fragments.single().requireView()
        // The title quotes the same $200 limit that the stepper starts at.
        assertEquals("Why is my limit $200?", explainer.requireViewById<TextView>(R.id.cashout_limit_explanation_title).text.toString())
        assertTrue(explainer.requireViewById<TextView>(R.id.cashout_limit_sub_title).text.isNotBlank())
        explainer.assertStacks(R.id.cashout_limit_explanation_title, R.id.cashout_limit_sub_title, R.id.button_learn_more, R.id.button_close)
        explainer.requireViewById<View>(R.id.button_learn_more).performClick()
        idle()

        // Learn more opens its page on the main nav host, over the whole home container, and
        // closes the sheet.
        val page = (activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as au.com.valbetec.commonviews.WebviewFragment
        assertEquals("https://app.company.example/learn-more/cash-out-limit",
            shadowOf(page.requireView().requireViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        assertTrue(dashboard.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun aCashOutThatWentThroughShowsItsAmountThenTheFeedbackPromptOpensTheFeedbackPage() {
        val dashboard = openDashboard()
        // as the cash-out's submit posts it
        GlobalContext.get().get<GlobalEventBus>().postEvent(CashOutRequestedEvent(150, true, true))
        idle()
        val success = dashboard.childFragmentManager.fragments.single().requireView()
        assertTrue(texts(success).contains("$150 is on its way to your account"))
        // the picture, the amount and done stand one under another, with no blank referral banner above them
        success.assertStacks(R.id.image, R.id.button)
        assertEquals(false, success.requireViewById<View>(R.id.image_view).isShown)
        val amount = success.withText("$150 is on its way to your account")!!
        // The amount line must sit between the top of the picture and the top of the done button.
        assertTrue(success.requireViewById<View>(R.id.image).windowTop() <= amount.windowTop() && amount.windowTop() + amount.height <= success.requireViewById<View>(R.id.button).windowTop())
        // Done replaces the success sheet with the feedback prompt.
        success.requireViewById<View>(R.id.button).performClick()
        idle()
        val prompt = dashboard.childFragmentManager.fragments.single().requireView()
        assertEquals(dashboard.getString(R.string.cash_out_feedback_title), prompt.requireViewById<TextView>(R.id.title).text.toString())
        // OK opens the feedback page on the main nav host, with that rating passed as its
        // argument.
        prompt.requireViewById<View>(R.id.button_okay).performClick()
        idle()

        val mainHost = dashboard.requireActivity().supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        val page = mainHost.childFragmentManager.primaryNavigationFragment as LendingFeedbackPage
        assertEquals(FeedbackRating.OKAY, page.requireArguments().get("rating"))
    }

    @Test
    fun lovingItAsksForAStoreRatingAndSendsTheReview() {
        val dashboard = openDashboard()
        GlobalContext.get().get<GlobalEventBus>().postEvent(CashOutRequestedEvent(150, true, true))
        idle()
        dashboard.childFragmentManager.fragments.single().requireView().requireViewById<View>(R.id.button).performClick()
        idle()
        // The same success sheet and prompt as in the previous test, with Love it chosen this
        // time.
        dashboard.childFragmentManager.fragments.single().requireView().requireViewById<View>(R.id.button_love_it).performClick()
        idle()
        val rate = dashboard.childFragmentManager.fragments.single().requireView()
        assertTrue(texts(rate).contains("Rate us on Google Play"))
        rate.withText("Rate us on Google Play")!!.performClick()
        idle()

        val sent = server.userForToken(token())!!.feedback.single()
        // The review is sent as Happy and marked as submitted to the store, and the store's page
        // is then opened through a market link.
        assertEquals(listOf("Happy", "true"), listOf(sent["rating"].asString, sent["submittedToPlayStore"].asString))
        assertEquals("market://details?id=com.example.wallet",
            shadowOf(dashboard.requireActivity()).nextStartedActivity.data.toString())
    }

    @Test
    fun theCashOutFeedbackPageSendsTheUsersWordsWithTheirRatingAndCloses() {
        val dashboard = openDashboard()
        val activity = dashboard.requireActivity()
        // as the cash-out result's feedback prompt opens it
        dashboard.viewModel.openFeedback(FeedbackRating.OKAY)
        idle()
        val mainHost = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        val page = mainHost.childFragmentManager.primaryNavigationFragment as LendingFeedbackPage
        // the toolbar, the question, its words, a field across the page and Send stand one under another
        page.requireView().assertStacks(R.id.toolbar, R.id.title, R.id.message, R.id.feedback, R.id.button)
        // Text typed into the field must be sent along with the rating passed in above.
        page.requireView().requireViewById<TextView>(R.id.feedback).text = "Faster transfers please"
        page.requireView().requireViewById<View>(R.id.button).performClick()
        idle()

        val sent = server.userForToken(token())!!.feedback.single()
        assertEquals(listOf("Okay", "Faster transfers please"), listOf(sent["rating"].asString, sent["feedback"].asString))
        // After sending, the page pops and the home container is the main host's primary fragment
        // again.
        assertTrue(mainHost.childFragmentManager.primaryNavigationFragment is HomeContainerFragment)
    }
}
