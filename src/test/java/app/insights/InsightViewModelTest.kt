package app.insights

import au.com.valbetec.home.insights.InsightViewModel.State
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.tracking.Screens
import kotlinx.coroutines.async
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Transaction
import java.time.LocalDate

/**
 * Spending insights' rules through the app's insights view model and its load actions, with the services
 * the app's Koin gives, against the backend stand-in (the screens' own test: InsightSpendingScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class InsightViewModelTest : FormsOnStandIn() {

    /** Runs a suspend block in the view model's scope, turning the main looper until it ends. */
    private fun <T> InsightViewModel.run(block: suspend () -> T): T = scope.async { block() }.result()

    @Test
    fun detailsAskedForWithNoCategoryPickedNameNoCategory() {
        val vm = InsightViewModel(State())
        vm.run { vm.serviceProvider<UserService>().getUserActions() }
        user!!.linkedInstitutionId = "AU00000"
        user!!.transactions += Transaction("acc-1", LocalDate.now(), -40.0, "Cafe", "Coffee", "eating-out", "Eating out")

        // The id sent is "0", which names no category: no transactions.
        vm.run { vm.onScreenChanged(Screens.INSIGHT_CATEGORY_DETAILS) }
        assertTrue(vm.state.selectedCategoryDetails!!.dailyTransactions.isEmpty())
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
