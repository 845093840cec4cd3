package au.com.valbetec.home.insights

import testing.texts
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.DashboardAdapter
import app.databinding2.BaseActionRowBinding
import au.com.valbetec.R
import au.com.valbetec.commonviews.WebviewFragment
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem
import androidx.navigation.fragment.NavHostFragment
import au.com.valbetec.data.categories.CompareSaveItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import monthlychart.MonthlyChartViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import au.com.valbetec.data.events.GuessRequest
import au.com.valbetec.data.events.MarketingEvents
import au.com.valbetec.network.services.MarketingService
import au.com.valbetec.network.services.InsightService
import kotlinx.coroutines.CompletableDeferred
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import retrofit2.Response
import org.junit.Test
import testing.assertStacks
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Transaction
import stubs.server.UserRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import java.time.LocalDate
import testing.assertInTurn
import testing.assertStacks

/** The insights tab of a user with a bank linked, against the backend stand-in: spending and its lists. */
@RunWith(RobolectricTestRunner::class)
class InsightSpendingScreensTest : HomeOnStandIn() {

    /** Home opened, a bank linked with four transactions (and [setUp]), then the insights tab tapped. */
    private fun openSpending(setUp: UserRecord.() -> Unit = {}): InsightSpendingFragment {
        openTab(R.id.navigation_user)
        val today = LocalDate.now()
        user!!.apply {
            linkedInstitutionId = "AU00000"
            transactions += Transaction("acc-1", today, -40.0, "Cafe", "Coffee", "eating-out", "Eating out")
            transactions += Transaction("acc-1", today, -15.0, "Cafe", "Tea", "eating-out", "Eating out")
            transactions += Transaction("acc-1", today, -60.0, "Grocer", "Food", "groceries", "Groceries")
            transactions += Transaction("acc-1", today, 900.0, "Employer", "Salary", "income", "Income")
            setUp()
        }
        activity.findViewById<View>(R.id.navigation_spending)!!.performClick()
        idle()
        return current() as InsightSpendingFragment
    }

    @After
    fun resetRemoteConfig() = FirebaseRemoteConfig.reset()

    private fun current() = tabs.childFragmentManager.primaryNavigationFragment!!

    /** The money-spent list's category rows (in the card under the chart). */
    private fun InsightCategoriesListFragment.rows() = requireView().findViewById<RecyclerView>(R.id.recycler_view_categories)!!

    private fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { texts(getChildAt(it)) }.filter { it.isNotEmpty() }

    @Test
    fun theSpendingTabListsTheTopCategoriesAndTheirHeaderOpensEachCategorysDetails() {
        val spending = openSpending()
        val rows = (spending.binding.recyclerView.adapter as DashboardAdapter).items
        // the list spans the screen (it shrank to its widest row)
        assertEquals((spending.binding.recyclerView.parent as View).width, spending.binding.recyclerView.width)
        assertEquals(listOf("Groceries", "Eating out"), rows.filterIsInstance<InsightAdapterItem.Category>().map { it.category.categoryTitle })
        assertEquals(4, rows.filterIsInstance<InsightAdapterItem.Transaction>().size)
        // a transaction row's icon, description, date and amount stand side by side (they lay over each other)
        val row = spending.binding.recyclerView.findViewById<View>(R.id.textview_transaction_name)!!.parent as View
        assertInTurn(*listOf(R.id.image_view_context_icon, R.id.textview_transaction_name, R.id.textview_transaction_date, R.id.textview_transaction_amount)
            .map { row.requireViewById<View>(it) }.toTypedArray(), beside = true)

        // The money-spent header's button opens the categories list, largest first.
        tapHeader(spending, InsightAdapterItem.Header.Type.CATEGORY)
        val list = current() as InsightCategoriesListFragment
        // over them the spending by month, this month's $115 the last bar (the list showed no month)
        val months = (list.binding.recyclerView.findViewHolderForAdapterPosition(0) as MonthlyChartViewHolder).binding.chart
        assertEquals("$115", months.yAxisLabels.last())
        assertEquals(6, months.xAxisLabels.size)
        assertEquals(listOf("Groceries", "$60.00", "Eating out", "$55.00"), list.rows().texts())
        // Each bar: the share of the $115 spent, cut to a whole percent.
        assertEquals(listOf(52, 47), (0..1).map { (list.rows().findViewHolderForAdapterPosition(it) as monthlychart.ItemViewHolder).binding.progressBar.progress })
        assertEquals("Money spent", list.requireView().findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
        assertEquals(List(2) { list.requireView().width }, listOf(list.binding.recyclerView.width, list.rows().width))

        // A category tapped: its details, the monthly chart (this month's bar the largest) and its two transactions.
        list.rows().getChildAt(1).performClick()
        idle()
        val details = current() as InsightCategoryDetailsFragment
        val chart = (details.binding.recyclerView.findViewHolderForAdapterPosition(0) as MonthlyChartViewHolder).binding.chart
        assertEquals("$55", chart.yAxisLabels.last())
        assertEquals(chart.yValues.max(), chart.yValues.last())
        // Each bar named by its month, this month's last.
        assertEquals(LocalDate.now(java.time.ZoneOffset.UTC).month.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH), chart.xAxisLabels.last())
        assertEquals(2, details.viewModel.state.selectedCategoryDetails!!.dailyTransactions.flatMap { it.transactions.orEmpty() }.size)
        assertEquals("Eating out", details.viewModel.state.selectedCategory!!.categoryTitle)
        // a day's transactions span its card
        val day = details.requireView().findViewById<View>(R.id.recycler_view_categories)!!
        assertEquals((day.parent as View).width, day.width)
    }

    @Test
    fun anotherCategoryChosenAfterBackShowsNoneOfTheFirstOnesDetailsWhileItsOwnLoad() {
        // The category details' answer held while [held] is set.
        var held: CompletableDeferred<Unit>? = null
        val insights = module { single<InsightService> { params ->
            val real = app.module.insightServiceDefinition(this, params)
            object : InsightService by real {
                override suspend fun getCategoryDetails(categoryId: String) = held?.await().let { real.getCategoryDetails(categoryId) }
            }
        } }
        loadKoinModules(insights)
        try {
            val spending = openSpending()
            tapHeader(spending, InsightAdapterItem.Header.Type.CATEGORY)
            (current() as InsightCategoriesListFragment).rows().getChildAt(1).performClick()
            idle()
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            held = CompletableDeferred()
            (current() as InsightCategoriesListFragment).rows().getChildAt(0).performClick()
            idle()
            // Groceries chosen, its details not in yet: none of eating out's shown under its title.
            val details = current() as InsightCategoryDetailsFragment
            assertEquals("Groceries", details.requireView().findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
            assertEquals(0, details.binding.recyclerView.adapter?.itemCount ?: 0)
            held!!.complete(Unit)
            idle()
            assertEquals(1, details.viewModel.state.selectedCategoryDetails!!.dailyTransactions.flatMap { it.transactions.orEmpty() }.size)
        } finally {
            held?.complete(Unit)
            unloadKoinModules(insights)
        }
    }

    @Test
    fun theOverviewCardDoesNotShimmerOnceItsOverviewIsIn() {
        // The Christmas banner's events held: the load waits there, after the overview is in.
        val held = CompletableDeferred<Unit>()
        val events = module { single<MarketingService> { object : MarketingService {
            override suspend fun getMarketingEvents(): Response<MarketingEvents> { held.await(); return Response.error(503, "".toResponseBody()) }
            override suspend fun submitMibeNoGuess(guessRequest: GuessRequest) = error("no guess")
        } } }
        loadKoinModules(events)
        try {
            val list = openSpending().binding.recyclerView
            val rows = (list.adapter as DashboardAdapter).items
            assertFalse(rows.filterIsInstance<InsightAdapterItem.Overview>().single().isLoading)
            // the card's title over its balance
            val card = list.findViewHolderForAdapterPosition(rows.indexOfFirst { it is InsightAdapterItem.Overview })!!.itemView
            assertEquals("Total balance", card.requireViewById<TextView>(R.id.title).text.toString())
        } finally {
            held.complete(Unit)
            unloadKoinModules(events)
        }
    }

    @Test
    fun thePromotionCardShowsTheAddedPromotionAndOpensTheCashOut() {
        // SPRING5 added (confirmed on the stand-in), waiting for a cash-out; the other campaign not.
        val spending = openSpending { appliedPromotion = server.campaigns.first { it.get("code").asString == "SPRING5" }; confirmedPromotions += "SPRING5" }
        val rows = (spending.binding.recyclerView.adapter as DashboardAdapter).items
        val card = spending.binding.recyclerView.findViewHolderForAdapterPosition(rows.indexOfFirst { it is InsightAdapterItem.PromotionItem }) as adapters.BudgetViewHolder
        assertEquals(listOf("5% off your next fee", "Spring offer"), texts(card.itemView).filter { it.isNotEmpty() }.sorted())
        // the promotion's title over its message (they lay over each other)
        card.itemView.assertStacks(R.id.title, R.id.message)
        val opened = mutableListOf<Int>()
        tabs.navController.addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        card.itemView.performClick()
        idle()
        assertEquals(R.id.fragment_cash_out_splash, opened[1])
    }

    private fun tapHeader(spending: InsightSpendingFragment, type: InsightAdapterItem.Header.Type) {
        val rows = (spending.binding.recyclerView.adapter as DashboardAdapter).items
        val header = rows.indexOfFirst { it is InsightAdapterItem.Header && it.type == type }
        val button = ((spending.binding.recyclerView.findViewHolderForAdapterPosition(header) as adapters.BudgetViewHolder)
            .binding as BaseActionRowBinding).actionButton
        // the header's button shows its art (it was blank)
        assertTrue(button.drawable != null)
        button.performClick()
        idle()
    }

    @Test
    fun aBankThatIsDownShowsWhenItsDataWasLastUpdated() {
        // the linked bank unavailable, its accounts last brought in 50 hours ago: the spending's sync row says so
        val spending = openSpending { linkedInstitutionId = "AU00003"; lastSync = java.time.Instant.now().minus(java.time.Duration.ofHours(50)) }
        val rows = (spending.binding.recyclerView.adapter as DashboardAdapter).items
        val row = spending.binding.recyclerView.findViewHolderForAdapterPosition(rows.indexOfFirst { it is InsightAdapterItem.SyncError })!!
        assertTrue(texts(row.itemView).contains(spending.getString(R.string.last_updated_days, "2")))
        // the failure, then when it was last updated, under it
        testing.assertInTurn(row.itemView.requireViewById(R.id.textview_sync_error), row.itemView.requireViewById(R.id.txt_last_updated))
    }

    @Test
    fun aLinkedBanksCategoriesAndBillsShowTheirOwnIcons() {
        // the seed's bank linked as the bank-linking screens link it: its spending by the app's category codes
        openTab(R.id.navigation_user)
        runBlocking { au.com.valbetec.network.StandInCalls(server, "kim@example.test").linkBank("test-password") }
        activity.findViewById<View>(R.id.navigation_spending)!!.performClick()
        idle()
        val list = (current() as InsightSpendingFragment).binding.recyclerView
        val rows = (list.adapter as DashboardAdapter).items
        val icon = { row: View, id: Int -> shadowOf(row.requireViewById<android.widget.ImageView>(id).drawable).createdFromResId }
        val groceries = rows.indexOfFirst { it is InsightAdapterItem.Category && it.category.categoryTitle == "Groceries" }
        list.scrollToPosition(groceries); idle()
        assertEquals(R.drawable.ic_category_grocery_32dp, icon(list.findViewHolderForAdapterPosition(groceries)!!.itemView, R.id.image_view_context_icon))
        // the electricity bill paid a month apart is expected again, under the bills icon
        val billsRow = rows.indexOfFirst { it is InsightAdapterItem.UpcomingBills }
        list.scrollToPosition(billsRow); idle()
        val bills = list.findViewHolderForAdapterPosition(billsRow)!!.itemView.requireViewById<RecyclerView>(R.id.recycler_view_dashboard_row)
        bills.measure(0, 0); bills.layout(0, 0, 1080, 400)
        assertEquals(R.drawable.ic_category_bills_utilities_32dp, icon(bills.getChildAt(0), R.id.image_view_bill_category_icon))
    }

    @Test
    fun aMonthlyBillLastPaidOverAMonthAgoIsDueOnItsNextDate() {
        val last = LocalDate.now().minusDays(40)
        val spending = openSpending {
            transactions += Transaction("acc-1", last, -90.0, "Spark Energy", "Energy bill", "Bills", "Utilities")
            transactions += Transaction("acc-1", last.minusMonths(1), -95.0, "Spark Energy", "Energy bill", "Bills", "Utilities")
        }
        val list = spending.binding.recyclerView
        val rows = (list.adapter as DashboardAdapter).items
        val billsRow = rows.indexOfFirst { it is InsightAdapterItem.UpcomingBills }
        list.scrollToPosition(billsRow); idle()
        val row = list.findViewHolderForAdapterPosition(billsRow)!!.itemView
        // the title, the bills, then the disclaimer, one under another (they lay over each other)
        row.assertStacks(R.id.text_view_title, R.id.recycler_view_dashboard_row, R.id.text_view_disclaimer)
        val bills = row.requireViewById<RecyclerView>(R.id.recycler_view_dashboard_row)
        bills.measure(0, 0); bills.layout(0, 0, 1080, 400)
        // a bill's icon, description, amount and due date one under another (they lay over each other)
        assertInTurn(*listOf(R.id.image_view_bill_category_icon, R.id.textview_bill_description, R.id.textview_bill_amount, R.id.textview_bill_due)
            .map { bills.getChildAt(0).requireViewById<View>(it) }.toTypedArray())
        // its date a month after the last one has passed: the one a month later
        val days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), last.plusMonths(2)).toInt()
        assertEquals(spending.resources.getQuantityString(R.plurals.label_due_in, days, days.toString()),
            bills.getChildAt(0).requireViewById<TextView>(R.id.textview_bill_due).text.toString())
    }

    @Test
    fun theRecentTransactionsHeaderOpensEveryTransactionByDay() {
        tapHeader(openSpending(), InsightAdapterItem.Header.Type.TRANSACTION)
        val list = current() as InsightTransactionListFragment
        assertEquals(listOf("Coffee", "Tea", "Food", "Salary"), list.binding.recyclerView.texts().filter { it in setOf("Coffee", "Tea", "Food", "Salary") })
    }

    @Test
    fun compareAndSaveOpensOverHomeWithTheOffersThatHaveALink() {
        // The remote bill-switching setting: the internet link left blank by mistake.
        FirebaseRemoteConfig.setRemoteValue("Android_BillSwitchingConfig",
            """{"visibility":true,"energyUrl":"https://compare.example/energy","internetUrl":"","mobileUrl":"https://compare.example/mobile"}""")
        val spending = openSpending()
        val rows = (spending.binding.recyclerView.adapter as DashboardAdapter).items
        val banner = rows.filterIsInstance<InsightAdapterItem.CompareSave>().single()
        assertEquals(listOf(CompareSaveItem.ELECTRICITY_GAS, CompareSaveItem.MOBILE_PLANS), banner.list)

        // Its energy offer tapped: the compare & save list over home, the two offers.
        val row = spending.binding.recyclerView.findViewHolderForAdapterPosition(rows.indexOf(banner)) as adapters.BudgetViewHolder
        val card = row.binding as app.databinding2.CardItemBinding
        // the offer with no link shows no bullet (it showed blank, with no tap); a bullet's icon stands beside its name
        assertEquals(View.GONE, card.bulletTwo.root.visibility)
        // the card's title and subtitle over its offers
        assertEquals(listOf("Compare and save", "Find a better deal on your bills."), listOf(R.id.title, R.id.subtitle).map { row.itemView.requireViewById<TextView>(it).text.toString() })
        assertInTurn(row.itemView.requireViewById(R.id.icon), row.itemView.requireViewById(R.id.title), row.itemView.requireViewById(R.id.subtitle), card.bulletOne.root, card.bulletThree.root)
        assertInTurn(card.bulletOne.iconView, card.bulletOne.textView, beside = true)
        card.bulletOne.root.performClick()
        idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        val list = main.childFragmentManager.primaryNavigationFragment as CompareSaveListFragment
        assertEquals(listOf("Electricity & gas", "Mobile plans"), list.binding.recyclerView.texts())
        assertEquals(list.requireView().width, list.binding.recyclerView.width)
        // one gap between offers, however often the state is bound
        assertEquals(1, list.binding.recyclerView.itemDecorationCount)
        // An offer opens its link with the customer id, none stored yet.
        list.binding.recyclerView.getChildAt(0).performClick()
        idle()
        val page = main.childFragmentManager.primaryNavigationFragment as WebviewFragment
        assertEquals("https://compare.example/energy?cuid=", shadowOf(page.requireView().requireViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
