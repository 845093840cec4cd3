package au.com.valbetec.home.budgeting

import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import app.databinding2.LoadingBinding
import app.databinding2.CardSummaryBinding
import stubs.server.Installment
import stubs.server.Loan
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.R
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.tracking.Screens
import com.google.firebase.auth.FirebaseAuth
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.UserBankingRepository
import stubs.server.BackendServer
import stubs.server.Budget
import stubs.server.BudgetItem
import java.time.LocalDate

/** The budget tab (BudgetFragment in the home graph) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BudgetFragmentTest : FormsOnStandIn() {

    private val screens = mutableListOf<String>()

    private inner class Screens2 : TrackingSink {
        override fun trackEvent(event: TrackingElement.Event) {}
        override fun trackScreen(screen: TrackingElement.Screen) { screens += screen.screen.identifier }
        override fun trackIdentification(identification: TrackingElement.Identification) {}
        override fun trackElement(payload: TrackingPayload) {}
        override fun reset() {}
    }

    // Not in the app's Koin yet: the signed-in client, the banking repository and a tracking sink.
    private val services = module {
        single(named("firebase")) {
            OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${token()}").build())
            }.build()
        }
        single { UserBankingRepository(get()) }
        single<TrackingSink> { Screens2() }
    }

    private fun token(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!

    @Before
    fun start() {
        loadKoinModules(services)
        val http = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
        http.newCall(okhttp3.Request.Builder().url(server.baseUrl + "Users/actions").header("Authorization", "Bearer ${token()}").build()).execute().close()
        server.userForToken(token())!!.linkedInstitutionId = "AU00000"
    }

    @After
    fun stop() {
        unloadKoinModules(services)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun showBudgetTab(): BudgetFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_home)
        graph.setStartDestination(R.id.fragment_budgeting)
        host.navController.graph = graph
        waitUntil { host.childFragmentManager.primaryNavigationFragment is BudgetFragment }
        return host.childFragmentManager.primaryNavigationFragment as BudgetFragment
    }

    @Test
    fun noBudgetYetOffersTheSetup() {
        val tab = showBudgetTab()
        waitUntil { tab.viewModel.state.budgetingResponse != null }
        assertEquals(View.VISIBLE, tab.binding.budgetSetup.rootLayout.visibility)
        assertEquals(Screens.BUDGETING_SPLASH.identifier, screens.last())
    }

    @Test
    fun aBudgetShowsItsBannerCardAndCategories() {
        server.userForToken(token())!!.budget = Budget("Weekly", LocalDate.now().toString(), linkedMapOf(
            1 to BudgetItem(1, "eating-out", "Eating out", 50.0, false),
            2 to BudgetItem(2, "groceries", "Groceries", 100.0, false),
            3 to BudgetItem(3, "travel", "Travel", 70.0, true),
        ))
        // An overdue repayment: the backend's notification for the budgeting screen (the e-mail's,
        // which comes first, is done).
        server.userForToken(token())!!.emailVerified = true
        server.userForToken(token())!!.loans += Loan(1, LocalDate.now().minusDays(20), 100, 5.0, listOf(Installment(LocalDate.now().minusDays(2), 100.0, 5.0)), null)
        val tab = showBudgetTab()
        val list = tab.binding.budgetRecycler
        waitUntil { list.childCount == 3 }
        val banner = DataBindingUtil.getBinding<CardSummaryBinding>(list.getChildAt(0))!!
        assertEquals("A repayment is overdue", banner.titleView.text.toString())
        assertEquals(View.GONE, tab.binding.budgetSetup.rootLayout.visibility)
        assertEquals(Screens.BUDGETING_OVERVIEW.identifier, screens.last())
        // The card: the hidden category is left out of the total; nothing spent yet.
        val card = DataBindingUtil.getBinding<LoadingBinding>(list.getChildAt(1))!!
        assertEquals("$150", card.subtitleText.text.toString())
        assertEquals("$150", card.titleText.text.toString())
        assertEquals("$0", card.footerText.text.toString())
        // The stats: the categories not hidden.
        val stats = list.getChildAt(2) as androidx.recyclerview.widget.RecyclerView
        waitUntil { stats.childCount == 2 }
    }
}
