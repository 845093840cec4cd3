package au.com.valbetec.basiq

import testing.texts
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationHost
import app.navigation.NavigationRoute
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.ManageAccountAction
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.basiq.views.fragments.OblaViaLandingFragment
import au.com.valbetec.basiq.views.fragments.OblaViaBlockerPageFragment
import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment
import android.widget.ProgressBar
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.network.contracts.UserService
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import bank.linking.refreshConnectionLauncher
import bank.linking.InstitutionsStateUpdater
import au.com.valbetec.data.basiq.InstitutionsDetail
import au.com.valbetec.data.model.api.request.SendJobIdRequest
import au.com.valbetec.network.StandInCalls
import au.com.valbetec.network.contracts.FinanceService
import androidx.databinding.DataBindingUtil
import app.databinding3.BannerBinding
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.basiq.views.fragments.BanksListFragment
import au.com.valbetec.arch.state.InputUpdate
import au.com.valbetec.arch.state.InputUpdateSource
import au.com.valbetec.utils.enums.BankStatusType
import bank.linking.linkInstitution
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import android.widget.CheckBox
import au.com.valbetec.basiq.views.fragments.OblaViaLendingEligibilityFragment
import au.com.valbetec.basiq.views.fragments.OblaViaWelcomeScreenFragment
import au.com.valbetec.basiq.views.fragments.OblaViaWebViewFragment
import au.com.valbetec.basiq.views.fragments.OblaViaCredentialFragment
import android.webkit.WebView
import au.com.valbetec.basiq.views.fragments.OblaViaConnectSecurelyFragment
import au.com.valbetec.basiq.views.fragments.IxlaRexTokenFragment
import au.com.valbetec.basiq.views.fragments.OblaViaRequestNewBankFragment
import au.com.valbetec.basiq.views.fragments.OblaViaCDRDisclaimerFragment
import au.com.valbetec.basiq.views.fragments.manageaccount.ManageAccountFragment
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import au.com.valbetec.network.services.InsightService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.core.qualifier.named
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import testing.idleUntil
import testing.assertStacksIn
import testing.assertStacks
import testing.assertInTurn
import testing.windowTop

/**
 * Bank linking: the landing router, started with its arguments in the
 * bank-linking graph, loads what the backend stand-in says the user must do and opens the next screen;
 * then, on the same view model, the consent page's job id and the blocker page's reconnect.
 */
@RunWith(RobolectricTestRunner::class)
class BankLinkingFlowTest {

    private lateinit var server: BackendServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** The app's navigator, recording what the flow asks for (the next screens are not in the build). */
    private val dispatched = mutableListOf<NavInstruction>()
    private val navigator = object : NavigationHost {
        override suspend fun register(route: NavigationRoute) {}
        override suspend fun unregister(route: NavigationRoute) {}
        override fun dispatch(instruction: NavInstruction) { synchronized(dispatched) { dispatched += instruction } }
    }

    @Before
    fun start() {
        FirebaseAuth.reset()
        server = BackendServer().start()
        System.setProperty("app.buildType", "debug")
        RuntimeEnvironment.getApplication().getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
            .edit().putString("apiUrl", server.baseUrl).commit()
        loadKoinModules(module { factory<NavigationHost> { navigator } })
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.test", "Secret123!")
    }

    @After
    fun stop() {
        // its screens' view scopes end with it (the blocker page's 10 s tick would run on into later tests)
        opened.forEach { it.destroy() }
        System.clearProperty("app.buildType")
        server.close()
        FirebaseAuth.reset()
    }

    private fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        idleUntil { result.isCompleted }
        return result.getCompleted()
    }

    /** The landing page as the graph starts it, with the caller's intent; returns it once it navigated. */
    private fun openLanding(intent: UserOblaViaIntent, source: OblaViaSource = OblaViaSource.NON_CASH_OUT): OblaViaLandingFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }.get()
        val args = Bundle().apply {
            putSerializable("userIntent", intent)
            putSerializable("source", source)
            putSerializable("product", Product.PayAdvance)
        }
        val host = NavHostFragment.create(R.xml.nav_bank_linking, args)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idleUntil { synchronized(dispatched) { dispatched.isNotEmpty() } }
        return host.childFragmentManager.fragments.filterIsInstance<OblaViaLandingFragment>().single()
    }

    private fun destinations() = synchronized(dispatched) { dispatched.filterIsInstance<NavInstruction.To>().map { it.direction.actionId } }

    @Test
    fun aUserWhoMustLinkGetsTheBankListWithTheInstitutions() {
        await { GlobalContext.get().get<UserService>().putBasiqDetail() }

        // as the insights start it when no bank is connected
        val landing = openLanding(UserOblaViaIntent.CheckConsentStatus, OblaViaSource.INSIGHTS)

        assertEquals(listOf(R.id.action_global_fragment_banks_list), destinations())
        // the list loads beside the navigation
        idleUntil { landing.viewModel.currentState.financeInstitutionsList != null }
        val state = landing.viewModel.currentState
        assertEquals(RequiredUserActionType.REQUIRE_BANK_LINKING, state.requiredUserAction)
        assertEquals(server.institutions.map { it["id"].asString }, state.financeInstitutionsList!!.map { it.id })
    }

    @Test
    fun aFirstLinkOpensTheConnectSecurelyIntro() {
        await { GlobalContext.get().get<UserService>().putBasiqDetail() }

        val landing = openLanding(UserOblaViaIntent.LINK)

        assertEquals(listOf(R.id.action_global_fragment_bank_linking_connect_securely), destinations())

        // setting up the bank hands off to the Flutter bank sync with the multiple-bank workflow
        val screen = openDestination<OblaViaConnectSecurelyFragment>(landing)
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.button_skip)!!.visibility)
        assertTrue(screen.requireView().findViewById<TextView>(R.id.text_view_more_info)!!.text.endsWith("More information here"))
        // its title, what linking gives, the security notes and set up stand one under another in its scroll view, each with its words
        val page = screen.requireView()
        val parts = intArrayOf(R.id.text_view_title, R.id.text_view_subtitle, R.id.text_view_cashout, R.id.text_view_budget, R.id.text_view_secure, R.id.button_set_up_bank)
        idleUntil { page.height > 0 }
        parts.forEach { assertTrue(page.findViewById<TextView>(it)!!.text.isNotBlank()) }
        page.assertStacksIn(R.id.scroll_view, *parts)
        val bridgeCalls = answerBridgeCalls()
        screen.requireView().findViewById<View>(R.id.button_set_up_bank)!!.performClick()
        assertFlutterOpened(bridgeCalls, "mbs")
    }

    @Test
    fun withSkipForNowOnAFirstLinkTheIntroOffersSkipWhichLeavesBankLinking() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.setRemoteValue("OnboardingShowSkipForNowButton", "true")
        try {
            await { GlobalContext.get().get<UserService>().putBasiqDetail() }
            val screen = openDestination<OblaViaConnectSecurelyFragment>(openLanding(UserOblaViaIntent.LINK))
            val skip = screen.requireView().findViewById<View>(R.id.button_skip)!!
            assertEquals(View.VISIBLE, skip.visibility)
            skip.performClick()
            idleUntil { synchronized(dispatched) { dispatched.any { it is NavInstruction.Back } } }
            assertEquals(NavInstruction.Back(R.id.nav_bank_linking, true), synchronized(dispatched) { dispatched.last() })
        } finally { com.google.firebase.remoteconfig.FirebaseRemoteConfig.reset() }
    }

    @Test
    fun aStartForAUserTheProviderDoesNotKnowStillRoutesAndKeepsItsFailureInTheState() {
        // no putBasiqDetail: the stand-in answers MissingAccount
        val landing = openLanding(UserOblaViaIntent.LINK)

        idleUntil { landing.viewModel.currentState.errorInstruction.error?.value != null }
        assertEquals(OblaViaException.BasiqUserNotCreated, landing.viewModel.currentState.errorInstruction.error!!.value)
        assertEquals(listOf(R.id.action_global_fragment_bank_linking_connect_securely), destinations())
    }

    /** Opens the one destination the flow asked for, in the graph, and returns its screen once shown. */
    private inline fun <reified T : androidx.fragment.app.Fragment> openDestination(landing: OblaViaLandingFragment): T {
        val next = synchronized(dispatched) { dispatched.filterIsInstance<NavInstruction.To>().single() }
        landing.findNavController().navigate(next.direction.actionId, next.extraArguments)
        idleUntil { landing.parentFragmentManager.fragments.any { it is T && it.view != null } }
        return landing.parentFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Plays the Flutter module's side of the bridge: records each call and accepts it (the first workflows with [workflowAnswers]). */
    private fun answerBridgeCalls(vararg workflowAnswers: String): List<String> {
        val calls = mutableListOf<String>()
        val answers = ArrayDeque(workflowAnswers.toList())
        GlobalContext.get().get<FlutterEngine>(named("bank_sync_engine")).dartExecutor.binaryMessenger
            .answerFromDart("bp_native_bridge") { call, result ->
                if (call.method != "getInitialState") calls += "${call.method} ${call.arguments}"
                result.success(if (call.method == "setWorkflow") answers.removeFirstOrNull() ?: "success" else "success")
            }
        return calls
    }

    /** The bank-sync route and [workflow] ([times] times) were set over the bridge, then the Flutter screen opened. */
    private fun assertFlutterOpened(bridgeCalls: List<String>, workflow: String, times: Int = 1) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // a refused workflow is sent again 500 ms later, by the main looper's clock
        if (times > 1) idleUntil { bridgeCalls.size > 1 }.also { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) }
        idleUntil { app.peekNextStartedActivity() != null }
        assertEquals(listOf("setRoute /bank_sync_entry") + List(times) { "setWorkflow {\"workflow\":\"$workflow\"}" }, bridgeCalls)
        assertEquals(FlutterActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    /** The blocker page's connect button (BlockerAwaitCoroutine): the view model refreshes the connection. */
    private fun reconnect(landing: OblaViaLandingFragment) {
        val block = landing.viewModel.refreshConnectionLauncher()
        await { coroutineScope { block() } }
    }

    @Test
    fun theBlockerPageShowsTheBanksActionAndItsReconnectFollowsTheRefreshJob() {
        val calls = StandInCalls(server, "kim@example.test")
        await {
            val (provider, jobId) = calls.linkBank("test-password")
            provider.connect("${server.basiqUrl}jobs/$jobId")
            calls.api(FinanceService::class.java).sendJobId(SendJobIdRequest(jobId, "linked-bank"))
        }
        val landing = openLanding(UserOblaViaIntent.MANAGE_ACCOUNT)
        idleUntil { landing.viewModel.currentState.userActionResponse != null }
        synchronized(dispatched) { dispatched.clear() }
        // stopping sharing leaves an action to take: the blocker page shows it
        await { landing.viewModel.onManageAccountAction(ManageAccountAction.WITHDRAW) }
        val page = openDestination<OblaViaBlockerPageFragment>(landing).requireView()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        idleUntil { page.findViewById<TextView>(R.id.text_view_error_title)!!.text.isNotEmpty() }
        assertEquals("Link your bank", page.findViewById<TextView>(R.id.text_view_error_title)!!.text.toString())
        assertEquals("Connect the account your pay goes into.", page.findViewById<TextView>(R.id.text_view_error_desc)!!.text.toString())
        assertEquals(1, page.findViewById<RecyclerView>(R.id.recycler_view_steps)!!.adapter!!.itemCount)
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        page.layout(0, 0, 1080, 1920)
        assertEquals(View.GONE, page.findViewById<View>(R.id.button_learn_more)!!.visibility)
        // one row of buttons, with their words (the second row stays gone)
        assertEquals("Reconnect my bank" to "Chat with us", page.findViewById<TextView>(R.id.button_connect)!!.text.toString() to page.findViewById<TextView>(R.id.button_chat)!!.text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.button_connect_2)!!.visibility)
        synchronized(dispatched) { dispatched.clear() }

        page.findViewById<View>(R.id.button_connect)!!.performClick()
        idleUntil { destinations().isNotEmpty() }

        assertEquals(listOf(R.id.action_fragment_blocker_page_to_fragment_waiting_room), destinations())
        val jobId = landing.viewModel.currentState.bankConnectionJobId!!
        assertTrue(server.jobs.getValue(jobId).done)
    }

    @Test
    fun aSyncLeftBeforeItsEndShowsTheCategorisationBlockerWithoutChat() {
        val jobId = linkTestBank()
        // the waiting room's first poll, then left: bank linking again finds the bank's categorisation still running
        await { StandInCalls(server, "kim@example.test").api(FinanceService::class.java).getJobStatus(jobId) }
        val landing = openLanding(UserOblaViaIntent.NONE)
        val page = openDestination<OblaViaBlockerPageFragment>(landing).requireView()
        idleUntil { page.findViewById<TextView>(R.id.text_view_error_title)!!.text.isNotEmpty() }
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        page.layout(0, 0, 1080, 1920)
        // the response offers chat, but not for this action; its learn more is documented
        assertEquals(View.GONE, page.findViewById<View>(R.id.button_chat)!!.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.button_learn_more)!!.visibility)
        // the sync has ended since
        assertEquals(RequiredUserActionType.NONE, await { GlobalContext.get().get<UserService>().getUserActions() }.userAction)
    }

    @Test
    fun reconnectingWithNoBankLinkedAsksForTheBankLogIn() {
        await { GlobalContext.get().get<UserService>().putBasiqDetail() }
        val landing = openLanding(UserOblaViaIntent.NONE)
        synchronized(dispatched) { dispatched.clear() }

        reconnect(landing)

        assertEquals(listOf(R.id.action_global_fragment_banks_login), destinations())
    }

    /** The bank list's selection (BankSelectAction), then the linking at the provider up to a finished job. */
    private fun selectAndLink(landing: OblaViaLandingFragment): String {
        val viewModel = landing.viewModel
        idleUntil { viewModel.currentState.financeInstitutionsList != null }
        val bank = viewModel.currentState.financeInstitutionsList!!.first { it.authorization == InstitutionsDetail.Authorization.USER }
        viewModel.updateState(InstitutionsStateUpdater(bank, 0))
        return linkTestBank()
    }

    /** Links the stand-in's test bank for the user and connects its job; gives the job's id. */
    private fun linkTestBank(): String {
        val calls = StandInCalls(server, "kim@example.test")
        return await {
            val (provider, jobId) = calls.linkBank("test-password")
            provider.connect("${server.basiqUrl}jobs/$jobId")
            jobId
        }
    }

    @Test
    fun theJobIdTheConsentPageHandsBackIsSentAndFollowedInTheWaitingRoom() {
        await { GlobalContext.get().get<UserService>().putBasiqDetail() }
        val landing = openLanding(UserOblaViaIntent.NONE)
        val jobId = selectAndLink(landing)
        synchronized(dispatched) { dispatched.clear() }

        // the bank's consent page, opened in the graph as the navigator asks; it loads the address
        await { landing.viewModel.updateConsent(landing.viewModel.currentState.selectedFinanceInstitution!!.id, null) }
        val url = synchronized(dispatched) { (dispatched.single() as NavInstruction.To).extraArguments!!.getString("url")!! }
        val page = openDestination<OblaViaWebViewFragment>(landing)
        synchronized(dispatched) { dispatched.clear() }
        val webView = page.requireView().findViewById<WebView>(R.id.webview)!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // the toolbar and the progress bar at its top, the page under them (the app bar took the whole screen)
        val toolbar = page.requireView().requireViewById<View>(R.id.toolbar)
        page.requireView().assertStacks(R.id.toolbar, R.id.progress_bar)
        assertTrue(toolbar.height > 0 && toolbar.windowTop() < page.requireView().height / 4)

        // the page's redirect back carries the job id
        val redirect = "${landing.viewModel.currentState.consentUIRedirectionPrefix}/done?jobId=$jobId"
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect))
        idleUntil { destinations().isNotEmpty() }

        assertEquals(listOf(R.id.action_global_fragment_waiting_room), destinations())
        assertEquals(jobId, landing.viewModel.currentState.bankConnectionJobId)
        assertEquals(landing.viewModel.currentState.selectedFinanceInstitution!!.id,
            server.userByEmail("kim@example.test")!!.linkedInstitutionId)
    }

    @Test
    fun leavingTheConsentPageWithoutAJobGoesBackToTheBankLogIn() {
        await { GlobalContext.get().get<UserService>().putBasiqDetail() }
        val landing = openLanding(UserOblaViaIntent.NONE)
        synchronized(dispatched) { dispatched.clear() }

        await { landing.viewModel.fetchInstitution(null) }

        assertEquals(listOf<NavInstruction>(NavInstruction.Back(R.id.fragment_banks_login_webview, true)),
            synchronized(dispatched) { dispatched.toList() })
    }

    @Test
    fun aWithdrawnConsentLeftOnItsPageWithoutAgreeingStaysWithdrawn() {
        linkTestBank()
        server.userByEmail("kim@example.test")!!.consentState = "Revoked"
        val landing = openLanding(UserOblaViaIntent.NONE)
        // the renewal's consent page opened, then left without agreeing: back with no job
        await { landing.viewModel.updateConsent("AU00000", au.com.valbetec.data.model.api.response.ConsentUiAction("renew")) }
        await { landing.viewModel.fetchInstitution(null) }
        assertEquals(au.com.valbetec.data.model.user.ConsentState.REVOKED, await { GlobalContext.get().get<UserService>().getUserActions() }.consentStatus)
    }

    /** The bank list, opened in its graph over the landing page (which asks for it when no bank is linked). */
    private fun openBankList(intent: UserOblaViaIntent = UserOblaViaIntent.NONE): BanksListFragment {
        val landing = openLanding(intent)
        landing.findNavController().navigate(R.id.fragment_banks_list)
        synchronized(dispatched) { dispatched.clear() }
        idleUntil { landing.parentFragmentManager.fragments.any { it is BanksListFragment && it.view != null } }
        return landing.parentFragmentManager.fragments.filterIsInstance<BanksListFragment>().single()
    }

    /** The names on the list's shown bank rows (the footer row has no name view). */
    private fun shownBanks(list: BanksListFragment): List<String> {
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recycler_view_banks)!!
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .filter { it.visibility == View.VISIBLE }
            .mapNotNull { it.findViewById<TextView>(R.id.textview_bank_name)?.text?.toString() }
    }

    private fun search(list: BanksListFragment, text: String) {
        list.requireView().findViewById<TextView>(R.id.text_input_search)!!.text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(list: BanksListFragment, bank: String) {
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recycler_view_banks)!!
        shownBanks(list)
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textview_bank_name)?.text == bank }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The alert a screen shows (showAlert's dialog holds the alert fragment). */
    private fun shownAlert(screen: androidx.fragment.app.Fragment): BannerBinding {
        val host = screen.childFragmentManager.findFragmentByTag("alert")!!
        return DataBindingUtil.getBinding(host.childFragmentManager.findFragmentByTag("bp_fragment_dialog")!!.requireView())!!
    }

    @Test
    fun choosingABankSearchesShortNamesAndAliasesAndSelectsTheTappedBank() {
        await { GlobalContext.get().get<UserService>().putBasiqDetail() }
        val list = openBankList()
        // its title, then the search field across the list and the banks under it, in its scroll view
        idleUntil { list.requireView().height > 0 }
        assertEquals(list.getString(R.string.banks_list_title), list.requireView().findViewById<TextView>(R.id.text_view_title)!!.text.toString())
        list.requireView().assertStacksIn(R.id.scroll_view_banks, R.id.text_input_search, R.id.recycler_view_banks)
        idleUntil { shownBanks(list).isNotEmpty() }
        // a bank's logo (the stand-in serves none: one as loaded), then its name beside it
        list.requireView().findViewById<RecyclerView>(R.id.recycler_view_banks)!!.getChildAt(0).let { row ->
            row.requireViewById<android.widget.ImageView>(R.id.image_view_bank_logo).setImageDrawable(android.graphics.drawable.GradientDrawable().apply { setSize(40, 40) })
            shownBanks(list)
            testing.assertInTurn(row.requireViewById(R.id.image_view_bank_logo), row.requireViewById(R.id.textview_bank_name), beside = true) }

        // the searchable-only bank is not listed
        assertEquals(listOf("Test Bank", "Sample CU", "Offline Bank", "Open Data Bank"), shownBanks(list))
        search(list, "scu")
        assertEquals(listOf("Sample CU"), shownBanks(list))
        search(list, "no such bank")
        assertEquals(emptyList<String>(), shownBanks(list))
        search(list, "!Quiet Mutual Bank")
        assertEquals(listOf("Quiet Mutual"), shownBanks(list))

        search(list, "")
        tap(list, "Offline Bank")
        val alert = shownAlert(list)
        assertEquals("Offline Bank is unavailable", alert.title.text.toString())
        alert.buttonContainer.findViewById<View>(R.id.button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(destinations().isEmpty())

        tap(list, "Test Bank")
        idleUntil { destinations().isNotEmpty() }
        assertEquals(listOf(R.id.action_global_fragment_banks_login), destinations())
        assertEquals("AU00000", list.viewModel.currentState.selectedFinanceInstitution!!.id)
    }

    @Test
    fun aNewBankListKeepsOneSpacingBetweenRows() {
        await { GlobalContext.get().get<UserService>().putBasiqDetail() }
        val list = openBankList()
        idleUntil { shownBanks(list).isNotEmpty() }
        list.viewModel.updateState { copy(financeInstitutionsList = financeInstitutionsList!!.take(2)) }
        idleUntil { shownBanks(list).size == 2 }

        assertEquals(1, list.requireView().findViewById<RecyclerView>(R.id.recycler_view_banks)!!.itemDecorationCount)
    }

    @Test
    fun aBankNotListedIsRequestedFromTheListsFooter() {
        await { GlobalContext.get().get<UserService>().putBasiqDetail() }
        val list = openBankList()
        idleUntil { shownBanks(list).isNotEmpty() }
        list.requireView().findViewById<View>(R.id.text_view_cant_find_bank)!!.performClick()
        idleUntil { list.parentFragmentManager.fragments.any { it is OblaViaRequestNewBankFragment && it.view != null } }
        val screen = list.parentFragmentManager.fragments.filterIsInstance<OblaViaRequestNewBankFragment>().single()
        val root = screen.requireView()
        val send = root.findViewById<View>(R.id.button)!!
        val user = server.userByEmail("kim@example.test")!!

        // no name: the field asks for one and nothing is sent
        send.performClick()
        val field = root.findViewById<TextInputLayout>(R.id.text_input_layout_feedback)!!
        idleUntil { field.error != null }
        assertTrue(user.feedback.isEmpty())

        root.findViewById<TextView>(R.id.feedback)!!.text = "Harbour Bank"
        send.performClick()
        idleUntil { screen.childFragmentManager.findFragmentByTag("alert") != null }
        val request = user.feedback.single()
        assertEquals("OnboardingOblavia" to "Harbour Bank", request["type"].asString to request["feedback"].asString)

        // the thank-you alert's Close leaves bank linking
        val alert = shownAlert(screen)
        assertEquals("Thanks for letting us know", alert.title.text.toString())
        alert.buttonContainer.findViewById<View>(R.id.button)!!.performClick()
        idleUntil { synchronized(dispatched) { dispatched.isNotEmpty() } }
        assertEquals(listOf<NavInstruction>(NavInstruction.Back(R.id.nav_bank_linking, true)), synchronized(dispatched) { dispatched.toList() })
    }

    /** The bank list with [bank] tapped: its log-in is asked for. */
    private fun chooseBank(bank: String): BanksListFragment {
        await { GlobalContext.get().get<UserService>().putBasiqDetail() }
        val list = openBankList()
        idleUntil { shownBanks(list).isNotEmpty() }
        tap(list, bank)
        idleUntil { destinations().isNotEmpty() }
        synchronized(dispatched) { dispatched.clear() }
        return list
    }

    @Test
    fun theBankLogInStartsAJobAtTheProviderThatTheWaitingRoomFollows() {
        val list = chooseBank("Test Bank")
        val viewModel = list.viewModel
        assertTrue(await { GlobalContext.get().get<InsightService>().getTransactions() }.isEmpty())
        // the bank's log-in form, opened in the graph as the navigator asks
        list.findNavController().navigate(R.id.fragment_banks_login)
        idleUntil { list.parentFragmentManager.fragments.any { it is OblaViaCredentialFragment && it.view != null } }
        val form = list.parentFragmentManager.fragments.filterIsInstance<OblaViaCredentialFragment>().single().requireView()
        idleUntil { form.findViewById<TextView>(R.id.text_view_bank_name)!!.text.isNotEmpty() }
        assertEquals("Test Bank" to "Connect", form.findViewById<TextView>(R.id.text_view_bank_name)!!.text.toString() to form.findViewById<TextView>(R.id.button_connect)!!.text.toString())
        // the bank, then its fields across the form and the connect button with its word, in the form's scroll view
        form.assertStacksIn(R.id.scrollView, R.id.text_view_bank_name, R.id.text_input_id, R.id.text_input_password, R.id.button_connect)
        // the scroll view ends at the screen's foot, so connect scrolls fully into view (it ran past it), and no spinner
        // turns while nothing loads
        form.requireViewById<View>(R.id.scrollView).let { assertTrue(it.windowTop() + it.height <= form.rootView.height) }
        assertFalse(form.requireViewById<View>(R.id.progress_circle).isShown)
        // its three notes stand one under another
        form.assertStacks(R.id.bullet_1, R.id.bullet_2, R.id.bullet_3)
        // and each note's words span the form beside its icon (they had no width)
        assertTrue(form.requireViewById<View>(R.id.row_bullet_body).width > form.width / 2)

        // connect with empty fields sends nothing
        form.findViewById<View>(R.id.button_connect)!!.performClick()
        idleUntil { viewModel.currentState.errorInstruction.error != null }
        assertNotNull(viewModel.currentState.errorInstruction.error)
        assertEquals(listOf<Int>(), destinations())

        // a wrong password: the job fails at its first step; the waiting room's poll opens the blocker page with
        // the job's error, whose reconnect goes back to the bank log-in
        form.findViewById<TextView>(R.id.text_input_id)!!.text = "test-user"
        form.findViewById<TextView>(R.id.text_input_password)!!.text = "wrong-password"
        form.findViewById<View>(R.id.button_connect)!!.performClick()
        idleUntil { destinations().isNotEmpty() }
        assertEquals(listOf(R.id.action_global_fragment_waiting_room), destinations())
        await { viewModel.refreshLinkedAccounts() }
        var status = viewModel.currentState.jobStatusResponse!!
        assertEquals(BankStatusType.VERIFYING_CREDENTIALS to BankStatusType.FAILED, status.step to status.stepStatus)
        assertEquals(listOf(R.id.action_global_fragment_waiting_room, R.id.action_global_fragment_blocker_page), destinations())
        assertEquals("Your bank log-in didn't work", viewModel.currentState.bankStatusResponse!!.title)
        assertTrue(viewModel.currentState.bankStatusResponse!!.showReconnect)
        synchronized(dispatched) { dispatched.clear() }
        val reconnect = viewModel.refreshConnectionLauncher()
        await { coroutineScope { reconnect() } }
        assertEquals(listOf<NavInstruction>(NavInstruction.Back(R.id.fragment_banks_login)), synchronized(dispatched) { dispatched.toList() })

        form.findViewById<TextView>(R.id.text_input_password)!!.text = "test-password"
        await { viewModel.linkInstitution("", "") }
        // the new job starts with no status (the failed job's is not taken for it)
        assertEquals(null, viewModel.currentState.jobStatusResponse)
        repeat(4) { await { viewModel.refreshLinkedAccounts() } }
        status = viewModel.currentState.jobStatusResponse!!
        assertEquals(BankStatusType.CATEGORISATION to BankStatusType.SUCCESS, status.step to status.stepStatus)
        assertEquals("AU00000", server.userByEmail("kim@example.test")!!.linkedInstitutionId)
        // the linked bank's transactions are what the insights read
        assertTrue(await { GlobalContext.get().get<InsightService>().getTransactions() }.isNotEmpty())
    }

    @Test
    fun aBankWithMultiFactorAsksForTheCodeBeforeTheWaitingRoom() {
        val list = chooseBank("Sample CU")
        val viewModel = list.viewModel
        // its log-in asks for a security code too (the bank's caption), sent with the id and password
        list.findNavController().navigate(R.id.fragment_banks_login)
        idleUntil { list.parentFragmentManager.fragments.any { it is OblaViaCredentialFragment && it.view != null } }
        val form = list.parentFragmentManager.fragments.filterIsInstance<OblaViaCredentialFragment>().single().requireView()
        idleUntil { form.findViewById<TextView>(R.id.text_view_bank_name)!!.text.isNotEmpty() }
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.text_input_layout_security_code)!!.visibility)
        form.findViewById<TextView>(R.id.text_input_id)!!.text = "member-1"
        form.findViewById<TextView>(R.id.text_input_password)!!.text = "member-password"
        form.findViewById<TextView>(R.id.text_input_security_code)!!.text = "4321"
        form.findViewById<View>(R.id.button_connect)!!.performClick()
        idleUntil { destinations().isNotEmpty() }
        val mfa = synchronized(dispatched) { dispatched.single() as NavInstruction.To }
        assertEquals(R.id.action_global_fragment_bank_mfa_token, mfa.direction.actionId)
        synchronized(dispatched) { dispatched.clear() }

        // the MFA screen, opened as the navigator would
        list.findNavController().navigate(mfa.direction.actionId, mfa.extraArguments)
        idleUntil { list.parentFragmentManager.fragments.any { it is IxlaRexTokenFragment && it.view != null } }
        // a turn of the device: the screen comes back on the same flow
        val turned = opened.last().recreate().get() as FragmentActivity
        val host = turned.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        idleUntil { host.childFragmentManager.fragments.any { it is IxlaRexTokenFragment && it.view != null } }
        val screen = host.childFragmentManager.fragments.filterIsInstance<IxlaRexTokenFragment>().single()
        assertTrue(screen.viewModel === viewModel)
        val root = screen.requireView()
        assertEquals("Sample CU", root.findViewById<TextView>(R.id.text_view_bank_name)!!.text.toString())
        // its rows read heading, then body, as on the log-in form
        val shownTexts = texts(root)
        assertTrue(shownTexts.indexOf("Secure connection") < shownTexts.indexOf("Your bank login is sent over an encrypted connection."))
        // a row's icon beside its heading, the heading over its body (they lay over each other)
        root.assertStacks(R.id.row_bullet_heading, R.id.row_bullet_body)
        assertInTurn(root.requireViewById(R.id.row_bullet_image), root.requireViewById(R.id.row_bullet_heading), beside = true)
        val code = root.findViewById<TextView>(R.id.text_input_security_code)!!
        val connect = root.findViewById<View>(R.id.button_connect)!!
        root.assertStacksIn(R.id.scrollView, R.id.text_view_bank_name, R.id.text_input_security_code, R.id.button_connect)
        root.requireViewById<View>(R.id.scrollView).let { assertTrue(it.windowTop() + it.height <= root.rootView.height) }
        root.assertStacks(R.id.bullet_1, R.id.bullet_2, R.id.bullet_3)
        assertTrue(root.requireViewById<View>(R.id.row_bullet_heading).width > root.width / 2)
        assertTrue((connect as TextView).text.isNotBlank())

        // a wrong code: the bank refuses it, the screen shows the error and stays
        code.text = "000000"
        connect.performClick()
        idleUntil { screen.childFragmentManager.findFragmentByTag("alert") != null }
        assertNotNull(screen.childFragmentManager.findFragmentByTag("alert"))
        assertTrue(destinations().isEmpty())

        code.text = "123456"
        connect.performClick()
        idleUntil { destinations().isNotEmpty() }
        assertEquals(listOf(R.id.action_global_fragment_waiting_room), destinations())
        repeat(4) { await { viewModel.refreshLinkedAccounts() } }
        assertEquals(BankStatusType.SUCCESS, viewModel.currentState.jobStatusResponse!!.stepStatus)
    }

    @Test
    fun theWaitingRoomShowsTheJobsStepUntilTheBankIsLinked() {
        val list = chooseBank("Sample CU")
        val viewModel = list.viewModel
        viewModel.currentState.inputBankCredentialsId.updateValue(InputUpdate("member-1"))
        viewModel.currentState.inputBankCredentialsPassword.updateValue(InputUpdate("member-password"))
        await { viewModel.linkInstitution("4321", "") }
        val jobUrl = synchronized(dispatched) { (dispatched.single() as NavInstruction.To).extraArguments!!.getString("response")!! }
        // the waiting room while the bank waits for the code: it polls the job at once
        list.findNavController().navigate(R.id.fragment_waiting_room)
        idleUntil { list.parentFragmentManager.fragments.any { it is OblaViaWaitingRoomFragment && it.view != null } }
        val room = list.parentFragmentManager.fragments.filterIsInstance<OblaViaWaitingRoomFragment>().single()
        val title = room.requireView().findViewById<TextView>(R.id.status)!!
        val progress = room.requireView().findViewById<ProgressBar>(R.id.progress_bar)!!
        idleUntil { title.text.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertEquals("Connecting your bank" to 20, title.text.toString() to progress.progress)
        // the step, its bar, the note and notify me stand one under another
        room.requireView().assertStacks(R.id.status, R.id.progress_bar, R.id.warning, R.id.notify_me_button)

        // the code is accepted: each poll (the ticker's, made at once) shows the job's next step until it is almost there
        viewModel.currentState.inputVerificationCode.updateValue(InputUpdate("123456"))
        await { viewModel.submitFirstMfa(jobUrl) }
        val shown = List(4) {
            await { viewModel.refreshLinkedAccounts() }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
            title.text.toString() to progress.progress
        }
        assertEquals(listOf("Retrieving your accounts" to 40, "Retrieving your transactions" to 60, "Categorising your transactions" to 80), shown.take(3))
        assertEquals("Almost there" to 100, title.text.toString() to progress.progress)
        assertTrue(room.pollJob!!.isCancelled)
        room.collectJob?.cancel()
    }

    @Test
    fun aConsentBankGoesThroughTheDisclaimerToItsConsentPage() {
        await { GlobalContext.get().get<UserService>().putBasiqDetail() }
        val list = openBankList()
        idleUntil { shownBanks(list).isNotEmpty() }
        tap(list, "Open Data Bank")
        idleUntil { destinations().isNotEmpty() }
        assertEquals(listOf(R.id.action_global_fragment_bank_linking_cdr_disclaimer), destinations())
        synchronized(dispatched) { dispatched.clear() }

        // the disclaimer, opened as the navigator would; its connect (ConnectButtonCoroutine)
        val viewModel = list.viewModel
        list.findNavController().navigate(R.id.fragment_bank_linking_cdr_disclaimer)
        idleUntil { list.parentFragmentManager.fragments.any { it is OblaViaCDRDisclaimerFragment && it.view != null } }
        val disclaimer = list.parentFragmentManager.fragments.filterIsInstance<OblaViaCDRDisclaimerFragment>().single()
        val connect = disclaimer.requireView().findViewById<View>(R.id.button_connect)!!
        assertEquals(View.VISIBLE to "Continue to my bank", connect.visibility to (connect as TextView).text.toString())
        // its title, the examples' heading and connect carry their words and stand one under another in its scroll
        // view; the two example rows stand one under the other
        val scroll = disclaimer.requireView().requireViewById<View>(R.id.scroll_view)
        val parts = intArrayOf(R.id.title, R.id.subtitle, R.id.sample_container_title, R.id.button_connect)
        parts.forEach { assertTrue(scroll.findViewById<TextView>(it)!!.text.isNotBlank()) }
        scroll.assertStacks(*parts)
        // the examples stand under their heading and watermark, above connect (they stood above the title, outside the scroll view)
        scroll.assertStacks(R.id.example_watermark, R.id.example_row_first, R.id.button_connect)
        val rows = (disclaimer.binding.bankRowFirst.root.parent as android.view.ViewGroup).let { holder -> (0 until holder.childCount).map { holder.getChildAt(it) } }
        assertTrue(rows[0].bottom <= rows[1].top)
        // each example's name, what it holds and its amount stand one under another
        rows[0].assertStacks(R.id.title, R.id.subtitle, R.id.value)
        // the amount has its label (it was blank)
        assertTrue(rows[0].requireViewById<TextView>(R.id.balance).text.isNotBlank())
        connect.performClick()
        idleUntil { synchronized(dispatched) { dispatched.isNotEmpty() } }

        val consent = synchronized(dispatched) { dispatched.single() as NavInstruction.To }
        assertEquals(R.id.action_global_banks_login_webview, consent.direction.actionId)
        val url = consent.extraArguments!!.getString("url")!!
        assertTrue(url.startsWith(viewModel.currentState.consentUIRedirectionPrefix!!))
        assertTrue(url.contains("account=AU00004"))
    }

    @Test
    fun managingALinkedBankExtendsOrStopsSharingFromItsScreen() {
        linkTestBank()
        // the consent, given 340 days ago, nears its end (a year)
        server.userByEmail("kim@example.test")!!.consentGivenOn = java.time.LocalDate.now().minusDays(340)
        val landing = openLanding(UserOblaViaIntent.MANAGE_ACCOUNT)
        assertEquals(listOf(R.id.action_global_fragment_manage_account), destinations())
        val screen = openDestination<ManageAccountFragment>(landing)
        val root = screen.requireView()
        idleUntil { root.findViewById<View>(R.id.content_card)!!.visibility == View.VISIBLE }
        assertEquals("Expiring soon", root.findViewById<TextView>(R.id.bank_status)!!.text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.cta_primary)!!.visibility)
        val actionCard = root.findViewById<View>(R.id.action_card)!!
        assertTrue(generateSequence<android.view.ViewParent>(root.findViewById<View>(R.id.action_title)!!.parent) { it.parent }.contains(actionCard as android.view.ViewParent))
        // its chevron shows (it was 0x0)
        root.findViewById<View>(R.id.chevron)!!.let { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
        assertEquals("Stop sharing", root.findViewById<TextView>(R.id.cta_secondary)!!.text.toString())
        synchronized(dispatched) { dispatched.clear() }

        // connect is for a withdrawn consent only: the tap sends nothing
        root.findViewById<View>(R.id.cta_primary)!!.performClick()
        root.findViewById<View>(R.id.action_card)!!.performClick()
        idleUntil { destinations().isNotEmpty() }
        val extend = synchronized(dispatched) { dispatched.single() as NavInstruction.To }
        assertEquals(R.id.action_global_banks_login_webview, extend.direction.actionId)
        assertTrue(extend.extraArguments!!.getString("url")!!.contains("action=extend"))
        synchronized(dispatched) { dispatched.clear() }

        root.findViewById<View>(R.id.cta_secondary)!!.performClick()
        val dialog = { (screen.childFragmentManager.findFragmentByTag("custom") as DialogFragment?)?.dialog }
        idleUntil { dialog()?.findViewById<View>(R.id.button_secondary) != null }
        assertEquals("Stop sharing" to "Cancel", dialog()!!.findViewById<TextView>(R.id.button_secondary)!!.text.toString() to dialog()!!.findViewById<TextView>(R.id.button_tertiary)!!.text.toString())
        // its warning stands on the card that colours it (the card stood empty beside it)
        assertTrue(generateSequence<android.view.ViewParent>(dialog()!!.findViewById<View>(R.id.card_message)!!.parent) { it.parent }.contains(dialog()!!.findViewById<View>(R.id.card) as android.view.ViewParent))
        dialog()!!.findViewById<View>(R.id.button_secondary)!!.performClick()
        idleUntil { destinations().isNotEmpty() }
        assertEquals(listOf(R.id.action_global_fragment_blocker_page), destinations())
        assertEquals(RequiredUserActionType.REQUIRE_BANK_RELINKING, landing.viewModel.currentState.requiredUserAction)
        synchronized(dispatched) { dispatched.clear() }

        // linking again: the bank linked before is reconnected from the welcome screen
        openLanding(UserOblaViaIntent.LINK)
        assertEquals(listOf(R.id.action_global_fragment_bank_linking_welcome_screen), destinations())
    }

    @Test
    fun aWithdrawnConsentIsConnectedAgainFromTheManageAccountScreen() {
        linkTestBank()
        server.userByEmail("kim@example.test")!!.consentState = "Revoked"
        val landing = openLanding(UserOblaViaIntent.MANAGE_ACCOUNT)
        val screen = openDestination<ManageAccountFragment>(landing)
        val root = screen.requireView()
        idleUntil { root.findViewById<View>(R.id.content_card)!!.visibility == View.VISIBLE }
        assertEquals("Withdrawn", root.findViewById<TextView>(R.id.bank_status)!!.text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.cta_secondary)!!.visibility)

        val bridgeCalls = answerBridgeCalls()
        root.findViewById<View>(R.id.cta_primary)!!.performClick()
        idleUntil { bridgeCalls.size > 1 }
        assertEquals(listOf("setRoute /bank_sync_entry", "setWorkflow {\"workflow\":\"primaryBankReconnect\",\"institutionId\":\"AU00000\"}"), bridgeCalls)

        // more information shows the learn-more dialog (no error dialog: nothing fills its title)
        root.findViewById<View>(R.id.text_view_more_info)!!.performClick()
        idleUntil { screen.childFragmentManager.findFragmentByTag("custom")?.let { (it as DialogFragment).dialog?.findViewById<View>(R.id.text_view_access) } != null }
        val info = (screen.childFragmentManager.findFragmentByTag("custom") as DialogFragment).dialog!!
        assertEquals("How we use your bank data" to "Close", info.findViewById<TextView>(R.id.text_view_title)!!.text.toString() to info.findViewById<TextView>(R.id.button_close)!!.text.toString())
    }

    @Test
    fun aBankLinkedBeforeOpensTheWelcomeScreenWithTheUsersName() {
        linkTestBank()
        // the consent lapsed: the bank must be linked again
        server.userByEmail("kim@example.test")!!.consentState = "Expired"
        server.userByEmail("kim@example.test")!!.firstName = "kim"
        val screen = openDestination<OblaViaWelcomeScreenFragment>(openLanding(UserOblaViaIntent.LINK))
        val title = screen.requireView().findViewById<TextView>(R.id.text_title)!!
        idleUntil { title.text.startsWith("K") }

        assertEquals("Kim, before we continue", title.text.toString())
        assertEquals("Connect my bank", screen.requireView().findViewById<TextView>(R.id.button_connect)!!.text.toString())
        // its title, subtitle, the estimated time and connect stand one under another, the minutes beside their number
        screen.requireView().assertStacks(R.id.text_title, R.id.text_subtitle, R.id.label_est_time, R.id.text_agreement_timeout_time, R.id.button_connect)
        screen.requireView().let { testing.assertInTurn(it.requireViewById(R.id.text_agreement_timeout_time), it.requireViewById(R.id.text_minutes), beside = true) }

        // connect hands off to the Flutter bank sync with the reconnect workflow; a workflow the Flutter
        // side refuses is sent again
        val bridgeCalls = answerBridgeCalls("failure")
        screen.requireView().findViewById<View>(R.id.button_connect)!!.performClick()
        assertFlutterOpened(bridgeCalls, "bankReconnect", times = 2)
    }

    @Test
    fun aCashOutLinkEndsWithTheLendingConfirmations() {
        val calls = StandInCalls(server, "kim@example.test")
        await {
            val (provider, jobId) = calls.linkBank("test-password")
            provider.connect("${server.basiqUrl}jobs/$jobId")
            calls.api(FinanceService::class.java).sendJobId(SendJobIdRequest(jobId, "linked-bank"))
        }
        val landing = openLanding(UserOblaViaIntent.NONE, OblaViaSource.CASH_OUT)
        synchronized(dispatched) { dispatched.clear() }

        // the waiting room's end: nothing left to do, and the link was for a cash-out
        await { landing.viewModel.refreshAccounts() }
        assertEquals(listOf(R.id.action_global_fragment_bank_linking_lending_eligibility), destinations())
        synchronized(dispatched) { dispatched.clear() }
        landing.findNavController().navigate(R.id.fragment_bank_linking_lending_eligibility)
        idleUntil { landing.parentFragmentManager.fragments.any { it is OblaViaLendingEligibilityFragment && it.view != null } }
        val screen = landing.parentFragmentManager.fragments.filterIsInstance<OblaViaLendingEligibilityFragment>().single()
        val root = screen.requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        val text = root.findViewById<TextView>(R.id.label_employed)!!
        val plain = screen.requireContext().getColor(R.color.basiq)
        // its opening line, the three checks and continue stand one under another
        assertTrue(root.findViewById<TextView>(R.id.text_view_begin)!!.text.isNotBlank())
        root.assertStacks(R.id.text_view_begin, R.id.checkbox_resident, R.id.checkbox_id_proof, R.id.label_employed, R.id.checkbox_employed, R.id.button_continue)

        root.findViewById<CheckBox>(R.id.checkbox_resident)!!.isChecked = true
        root.findViewById<CheckBox>(R.id.checkbox_employed)!!.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(plain, text.currentTextColor)
        val next = root.findViewById<View>(R.id.button_continue)!!
        assertFalse(next.isEnabled)
        root.findViewById<CheckBox>(R.id.checkbox_id_proof)!!.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.requireContext().getColor(R.color.basiqInverse), text.currentTextColor)
        assertTrue(next.isEnabled)

        root.findViewById<View>(R.id.button_continue)!!.performClick()
        idleUntil { synchronized(dispatched) { dispatched.isNotEmpty() } }
        assertEquals(listOf<NavInstruction>(NavInstruction.Back(R.id.nav_bank_linking, true)), synchronized(dispatched) { dispatched.toList() })
    }

    @Test
    fun theLinkedBankIsReconnectedAfterTheSameBankAlert() {
        linkTestBank()
        // the consent lapsed: the bank must be linked again
        server.userByEmail("kim@example.test")!!.consentState = "Expired"
        val list = openBankList(UserOblaViaIntent.MANAGE_ACCOUNT)
        idleUntil { shownBanks(list).isNotEmpty() && list.linkedInstitutionId != null }

        tap(list, "Test Bank")
        val alert = shownAlert(list)
        assertEquals("This bank is already linked", alert.title.text.toString())
        assertTrue(destinations().isEmpty())
        alert.buttonContainer.findViewById<View>(R.id.button)!!.performClick()
        idleUntil { destinations().isNotEmpty() }
        assertEquals(listOf(R.id.action_global_fragment_banks_login), destinations())
    }
}
