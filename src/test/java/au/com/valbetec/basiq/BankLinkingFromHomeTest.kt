package au.com.valbetec.basiq

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.basiq.views.fragments.BanksListFragment
import au.com.valbetec.basiq.views.fragments.OblaViaCredentialFragment
import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment
import au.com.valbetec.basiq.views.fragments.OblaViaBlockerPageFragment
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.commonviews.WebviewFragment
import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragment
import app.startup.BankingDetailsProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import app.oblavia.OblaViaBaseFragment
import au.com.valbetec.home.HomeContainerFragment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import org.junit.Test
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.utils.enums.BankStatusType
import org.junit.runner.RunWith
import android.webkit.WebView
import au.com.valbetec.basiq.views.fragments.OblaViaCDRDisclaimerFragment
import au.com.valbetec.basiq.views.fragments.OblaViaWebViewFragment
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import android.view.ViewGroup
import adapters.DashboardAdapter
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem
import au.com.valbetec.home.lending.adapteritems.dashboard.DeclineAdapterItem
import au.com.valbetec.home.lending.brivizo.BrivizoContainerFragment
import com.google.gson.JsonObject
import org.robolectric.RobolectricTestRunner
import android.widget.CheckBox
import au.com.valbetec.basiq.views.fragments.OblaViaLendingEligibilityFragment
import stubs.server.UserRecord
import app.cashout2.CashOutSplashFragment
import au.com.valbetec.basiq.views.fragments.OblaViaWelcomeScreenFragment
import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment
import au.com.valbetec.home.tour.SlideShowTutorialFragment
import au.com.valbetec.home.tour.SlideShows

/**
 * Bank linking from the running app: home's insights tab routes a user
 * with no bank to the landing page, and the flow's steps reach their screens through the app's own
 * navigator (which takes the graph's actions), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BankLinkingFromHomeTest : HomeOnStandIn() {

    private fun main() = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!.childFragmentManager

    private inline fun <reified T : Fragment> shown(): T {
        idleUntil { (main().primaryNavigationFragment as? T)?.view != null }
        return main().primaryNavigationFragment as T
    }

    @Test
    fun aUserWhoseBankWentAwayLinksOneFromTheInsightsTab() {
        linkTestBankFromHome()

        // linked, with nothing left to do: the accounts refreshed, bank linking is left back to home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        shown<HomeContainerFragment>()
        assertTrue(main().fragments.none { it is OblaViaBaseFragment<*> })
        // the insights tab, its blocker gone, shows the linked bank's latest transactions from the stand-in
        // (the tab may open its screen anew as the consent comes back: each look takes the one shown)
        val transactions = { (tabs.childFragmentManager.primaryNavigationFragment as? InsightSpendingFragment)?.takeIf { it.view != null }
            ?.let { (it.binding.recyclerView.adapter as? DashboardAdapter)?.items }.orEmpty().filterIsInstance<InsightAdapterItem.Transaction>() }
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); transactions().isNotEmpty() }
        assertEquals(listOf("Corner Grocer", "Bean Cafe", "Acme Pty Ltd", "Spark Energy", "Corner Grocer"),
            transactions().map { it.transaction.merchant })
    }

    @Test
    fun aBankThatGoesDownWhileLinkingShowsTheBlockerPageWhoseConnectFollowsTheRefreshJob() {
        linkTestBankFromHome()
        // the bank goes down once linked: the accounts' refresh finds the bank's own action, the blocker page shows it
        val bank = server.institutions.first { it["id"].asString == "AU00000" }
        bank.addProperty("bankStatus", "Unavailable")
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            val blocker0 = shown<OblaViaBlockerPageFragment>()
            val title = blocker0.requireView().findViewById<TextView>(R.id.text_view_error_title)!!
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); title.text.toString() == "Your bank is unavailable" }
            // a turn of the device: the page comes back with the bank's action
            home.recreate()
            activity = home.get()
            idleUntil { (main().primaryNavigationFragment as? OblaViaBlockerPageFragment)?.takeIf { it !== blocker0 }?.view != null }
            val blocker = shown<OblaViaBlockerPageFragment>()
            val turnedTitle = blocker.requireView().findViewById<TextView>(R.id.text_view_error_title)!!
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); turnedTitle.text.toString() == "Your bank is unavailable" }
            // its learn more opens the page about that action (the remote URLs' bank-connection page), back to the page
            blocker.requireView().findViewById<View>(R.id.button_learn_more)!!.performClick()
            assertEquals("https://app.company.example/learn-more/bank-connection", shadowOf(shown<WebviewFragment>().requireView().findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
            homeHost().navController.popBackStack()
            shown<OblaViaBlockerPageFragment>()

            // back up: its connect refreshes the connection, whose job the waiting room follows back to home
            bank.addProperty("bankStatus", "Operational")
            val linkJob = blocker.viewModel.currentState.bankConnectionJobId
            blocker.requireView().findViewById<View>(R.id.button_connect)!!.performClick()
            // the room follows the refresh job from its first step (the linked job's end is not taken for it)
            val room = shown<OblaViaWaitingRoomFragment>()
            val status = room.requireView().findViewById<TextView>(R.id.status)!!
            idleUntil { status.text.isNotEmpty() }
            assertEquals("Retrieving your accounts", status.text.toString())
            followTheJob(room.viewModel)
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); main().primaryNavigationFragment is HomeContainerFragment }
            val refreshJob = blocker.viewModel.currentState.bankConnectionJobId!!
            assertTrue(refreshJob != linkJob && server.jobs.getValue(refreshJob).done)
        } finally {
            bank.addProperty("bankStatus", "Operational")
        }
    }

    /**
     * The lending tab's splash and its how-it-works tour, with no active bank link as home last read it; [meanwhile]
     * changes the user's record before the tour's button starts bank linking (source cash-out).
     */
    private fun startBankLinkingFromTheCashOutTour(meanwhile: UserRecord.() -> Unit) {
        openTab(R.id.navigation_lending)
        idleUntil { tabs.childFragmentManager.primaryNavigationFragment is CashOutSplashContainerFragment }
        val splash = tabs.childFragmentManager.primaryNavigationFragment as CashOutSplashContainerFragment
        registerAtProvider()
        user!!.apply(meanwhile)
        splash.requireView().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        idleUntil { splash.childFragmentManager.fragments.isNotEmpty() }
        (splash.childFragmentManager.fragments.single() as CashOutSplashFragment).binding.secondaryButton.performClick()
        val tour = shown<SlideShowTutorialFragment>()
        idleUntil { tour.viewModel.state.slides == SlideShows.CASH_OUT_UPDATED }
        tour.binding.button.performClick()
    }

    @Test
    fun aUserWhoseConsentLapsedIsWelcomedBackFromTheCashOutTour() {
        // from home: the bank's consent lapsed meanwhile, so the landing opens the welcome screen (a bank
        // linked before) titled with the user's first name
        startBankLinkingFromTheCashOutTour { linkedInstitutionId = "AU00000"; consentState = "Expired" }
        val title = shown<OblaViaWelcomeScreenFragment>().requireView().findViewById<TextView>(R.id.text_title)!!
        idleUntil { title.text.startsWith("K") }
        assertEquals("Kim, before we continue", title.text.toString())
    }

    @Test
    fun aCashOutLinkBlockedByItsBankEndsWithTheLendingConfirmations() {
        // from home: the bank linked meanwhile is down, so the landing opens its blocker page; back up, its
        // connect's job is followed and the cash-out link ends with the lending confirmations, whose continue
        // (all three checked) leaves bank linking, back to the tour that started it
        val bank = server.institutions.first { it["id"].asString == "AU00000" }
        try {
            startBankLinkingFromTheCashOutTour { linkedInstitutionId = "AU00000"; bank.addProperty("bankStatus", "Unavailable") }
            val blocker = shown<OblaViaBlockerPageFragment>()
            bank.addProperty("bankStatus", "Operational")
            blocker.requireView().findViewById<View>(R.id.button_connect)!!.performClick()
            followTheJob(shown<OblaViaWaitingRoomFragment>().viewModel)
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); main().primaryNavigationFragment is OblaViaLendingEligibilityFragment }
            val root = main().primaryNavigationFragment!!.requireView()
            listOf(R.id.checkbox_resident, R.id.checkbox_employed, R.id.checkbox_id_proof).forEach { root.findViewById<CheckBox>(it)!!.isChecked = true }
            shadowOf(Looper.getMainLooper()).idle()
            root.findViewById<View>(R.id.button_continue)!!.performClick()
            shown<SlideShowTutorialFragment>()
            assertTrue(main().fragments.none { it is OblaViaBaseFragment<*> })
        } finally {
            bank.addProperty("bankStatus", "Operational")
        }
    }

    /** From home's insights tab, the list's credential bank logged in to: the waiting room follows its job until the bank is linked. */
    private fun linkTestBankFromHome() {
        val recycler = bankListFromHome()
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textview_bank_name)?.text == "Test Bank" }.performClick()

        // the bank's log-in: its connect starts the provider's job, which the waiting room follows until the bank is linked
        val form = shown<OblaViaCredentialFragment>().requireView()
        form.findViewById<TextView>(R.id.text_input_id)!!.text = "test-user"
        form.findViewById<TextView>(R.id.text_input_password)!!.text = "test-password"
        form.findViewById<View>(R.id.button_connect)!!.performClick()
        val room = shown<OblaViaWaitingRoomFragment>()
        followTheJob(room.viewModel)
        idleUntil { room.resumedState.value }
        assertEquals("AU00000", user!!.linkedInstitutionId)
    }

    @Test
    fun aLinkedBankWithNoPayFoundAsksForTheSalaryDetailsFromTheCashOutDecline() {
        // from home: the linked bank's salary account shows no pay, so the cash-out overview declines with SELECT_PAY_CYCLE
        openTab(R.id.navigation_lending) {
            linkedInstitutionId = "AU00000"
            accounts += JsonObject().apply {
                addProperty("id", "acc-1"); addProperty("name", "Everyday"); addProperty("isSalaryAccount", true)
                addProperty("number", "12345678"); addProperty("availableFunds", 900.0)
            }
        }
        val card = dashboardRow { it is DeclineAdapterItem }
        val select = activity.getString(R.string.decline_select_pay_cycle_select)
        fun View.button(): View? = if (this is TextView && text.toString() == select && isShown) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).button() } }
        card.button()!!.performClick()

        // the salary details open over home with the linked accounts
        val salary = shown<BrivizoContainerFragment>()
        idleUntil { salary.viewModel.state.bankAccountList.any { it.isSalaryAccount } }
    }

    /** The waiting room's polls (its ticker's, every 10 s) made at once, a step each, until the job's last step is done. */
    private fun followTheJob(viewModel: OblaViaViewModel) = idleUntil {
        val poll = GlobalScope.async(Dispatchers.IO) { viewModel.refreshLinkedAccounts() }
        idleUntil { poll.isCompleted }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.currentState.jobStatusResponse?.let { it.step == BankStatusType.CATEGORISATION && it.stepStatus == BankStatusType.SUCCESS } == true
    }

    /** The start's user-action step (which home opened directly skips): registers the user at the provider. */
    private fun registerAtProvider() {
        val start = GlobalScope.async(Dispatchers.IO) { BankingDetailsProcessor(GlobalContext.get().get()).checkStartup() }
        idleUntil { start.isCompleted }
    }

    /** Home's insights tab for a user whose bank went away: bank linking opens on the bank list, laid out with its banks. */
    private fun bankListFromHome(): RecyclerView {
        val blocker = openTab(R.id.navigation_spending) {
            linkedInstitutionId = "AU00000"
            consentState = "Revoked"
        } as ConsentRevokedBlockerFragment
        // the blocker's heading, then what happened
        assertEquals("Reconnect your bank to see your spending" to "Your bank connection has ended. Connect your bank again to carry on.",
            blocker.requireView().findViewById<TextView>(R.id.text_view_error_title)!!.text.toString() to blocker.requireView().findViewById<TextView>(R.id.text_view_error_desc)!!.text.toString())
        registerAtProvider()
        // the bank no longer shared: back on the blocker, home starts bank linking, whose landing routes to the list
        user!!.apply {
            linkedInstitutionId = null
            consentState = "NotApplicable"
        }
        tabs.childFragmentManager.beginTransaction().setMaxLifecycle(blocker, Lifecycle.State.STARTED).commitNow()
        tabs.childFragmentManager.beginTransaction().setMaxLifecycle(blocker, Lifecycle.State.RESUMED).commitNow()
        val list = shown<BanksListFragment>()

        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recycler_view_banks)!!
        idleUntil {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            recycler.layout(0, 0, 1080, 4000)
            (0 until recycler.childCount).any { recycler.getChildAt(it).findViewById<TextView>(R.id.textview_bank_name)?.text == "Test Bank" }
        }
        return recycler
    }

    @Test
    fun aConsentBankIsLinkedFromHomeThroughItsDisclaimerAndConsentPage() {
        val recycler = bankListFromHome()
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textview_bank_name)?.text == "Open Data Bank" }.performClick()

        // the disclaimer's connect opens the bank's consent page, which loads its consent address
        shown<OblaViaCDRDisclaimerFragment>().requireView().findViewById<View>(R.id.button_connect)!!.performClick()
        val opened = shown<OblaViaWebViewFragment>()
        val address = shadowOf(opened.requireView().findViewById<WebView>(R.id.webview)!!).lastLoadedUrl
        assertTrue(address.contains("account=AU00004"))
        // a turn of the device: the page comes back on the bank's consent address
        home.recreate()
        activity = home.get()
        idleUntil { (main().primaryNavigationFragment as? OblaViaWebViewFragment)?.takeIf { it !== opened }?.view != null }
        val page = shown<OblaViaWebViewFragment>()
        val webView = page.requireView().findViewById<WebView>(R.id.webview)!!
        assertEquals(address, shadowOf(webView).lastLoadedUrl)

        // the user agrees on the provider's page, which sends the web view back with the job's id
        val agreed = URL(address).openConnection() as HttpURLConnection
        agreed.requestMethod = "POST"
        val redirect = JsonParser.parseString(agreed.inputStream.reader().readText()).asJsonObject.get("redirect").asString
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect))

        // the job's id is sent for the bank and the waiting room opens for it
        val room = shown<OblaViaWaitingRoomFragment>()
        assertEquals(redirect.substringAfter("jobId="), room.viewModel.currentState.bankConnectionJobId)
        assertEquals("AU00004", user!!.linkedInstitutionId)
        // the room follows that job to its end and leaves bank linking back to home
        followTheJob(room.viewModel)
        idleUntil { room.resumedState.value }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        shown<HomeContainerFragment>()
    }
}
