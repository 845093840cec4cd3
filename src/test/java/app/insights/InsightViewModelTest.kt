package app.insights

import au.com.valbetec.home.insights.InsightViewModel.State
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.tracking.Screens
import au.com.valbetec.data.categories.CompareSaveItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.async
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Transaction
import java.time.LocalDate

/**
 * Spending insights through the app's insights view model and its load actions, with the services
 * the app's Koin gives, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class InsightViewModelTest : FormsOnStandIn() {

    @After
    fun resetRemoteConfig() {
        FirebaseRemoteConfig.reset()
    }

    /** Runs a suspend block in the view model's scope, turning the main looper until it ends. */
    private fun <T> InsightViewModel.run(block: suspend () -> T): T = scope.async { block() }.result()

    @Test
    fun aLinkedBanksTransactionsShowAsSpendingByCategoryAndMonth() {
        val vm = InsightViewModel(State())
        vm.run { vm.serviceProvider<UserService>().getUserActions() }
        val user = this.user!!
        user.linkedInstitutionId = "AU00000"
        val today = LocalDate.now()
        user.transactions += Transaction("acc-1", today, -40.0, "Cafe", "Coffee", "eating-out", "Eating out")
        user.transactions += Transaction("acc-1", today, -15.0, "Cafe", "Tea", "eating-out", "Eating out")
        user.transactions += Transaction("acc-1", today, -60.0, "Grocer", "Food", "groceries", "Groceries")
        user.transactions += Transaction("acc-1", today, 900.0, "Employer", "Salary", "income", "Income")

        // The overview tab: the overview, then the compare-save banner once the banner state is in.
        vm.run { vm.onScreenChanged(Screens.INSIGHT_SPENDING) }
        assertTrue(vm.state.overview != null)
        assertTrue(vm.state.isCompareSaveBannerEnabled)

        // By category this month, largest first; income is no spending.
        vm.run { vm.onScreenChanged(Screens.INSIGHT_CATEGORIES_LIST) }
        val categories = vm.state.categoriesList!!.categoryAmountStats!!.filterNotNull()
        assertEquals(listOf("Groceries" to 60.0, "Eating out" to 55.0), categories.map { it.categoryTitle to it.categoryAmount })
        assertEquals(115.0, categories.first().totalAmount, 0.001)
        assertEquals(115.0, vm.state.categoriesList!!.monthAmountStatsResponse!!.filterNotNull().last().amount, 0.001)

        // Details asked for with no category picked: the id sent is "0", which names no category.
        vm.run { vm.onScreenChanged(Screens.INSIGHT_CATEGORY_DETAILS) }
        assertTrue(vm.state.selectedCategoryDetails!!.dailyTransactions.isEmpty())

        // A category's details: its months and its own transactions.
        vm.setState { copy(selectedCategory = categories[1]) }
        vm.run { vm.onScreenChanged(Screens.INSIGHT_CATEGORY_DETAILS) }
        val details = vm.state.selectedCategoryDetails!!
        assertEquals(55.0, details.monthAmountStatsResponse!!.filterNotNull().last().amount, 0.001)
        assertEquals(2, details.dailyTransactions.flatMap { it.transactions.orEmpty() }.size)

        // The transactions list holds every transaction, by day.
        vm.run { vm.onScreenChanged(Screens.INSIGHT_TRANSACTIONS_LIST) }
        assertEquals(4, vm.state.transactionsList!!.flatMap { it.transactions.orEmpty() }.size)
    }

    @Test
    fun compareAndSaveListsTheOffersThatHaveALink() {
        // The remote bill-switching setting: the internet link left blank by mistake.
        FirebaseRemoteConfig.setRemoteValue("Android_BillSwitchingConfig",
            """{"visibility":true,"energyUrl":"https://compare.example/energy","internetUrl":"","mobileUrl":"https://compare.example/mobile"}""")
        val vm = InsightViewModel(State())
        vm.run { vm.serviceProvider<UserService>().getUserActions() }

        vm.run { vm.onScreenChanged(Screens.INSIGHT_SPENDING) }
        assertEquals(listOf(CompareSaveItem.ELECTRICITY_GAS, CompareSaveItem.MOBILE_PLANS), vm.state.compareSaveList)
        assertEquals("https://compare.example/mobile", vm.state.compareSaveInsight!!.mobileUrl)
        assertTrue(vm.state.isCompareSaveBannerEnabled)
    }

    @Test
    fun theInsightsScreenShowsItsLoadingWhileItReadsThenTheData() {
        val vm = InsightViewModel(State())
        vm.run { vm.serviceProvider<UserService>().getUserActions() }

        // What a read through each of the view model's request flows sees: its spinner on (the
        // update flow's the overview and categories use, the refresh flow's the details use).
        assertTrue(vm.launchInContext(vm.stateFlow) { vm.state.loading }.result().isReady)
        assertTrue(vm.launchInContext(vm.sideEffectFlow) { vm.state.loading }.result().isReady)

        // Once read, the data is in and the spinner off.
        vm.run { vm.onScreenChanged(Screens.INSIGHT_CATEGORIES_LIST) }
        assertTrue(vm.state.categoriesList != null)
        assertFalse(vm.state.loading.isReady)
    }
}
