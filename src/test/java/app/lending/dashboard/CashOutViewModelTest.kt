package app.lending.dashboard

import android.os.Looper
import app.state.Indeterminate
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.home.lending.eligibility.overview.Product
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import au.com.valbetec.home.lending.adapteritems.dashboard.DeclineAdapterItem
import stubs.server.Transaction
import java.time.LocalDate

/**
 * The cash-out dashboard's view model loads the lending overview through the app's Koin services
 * from the backend stand-in, and steps the cash-out amount within the limits it loaded.
 */
@RunWith(RobolectricTestRunner::class)
class CashOutViewModelTest : FormsOnStandIn() {

    /** Refreshes and turns the main looper until the overview has loaded. */
    private fun CashOutViewModel.load(): CashOutViewModel {
        setState { copy(lendingOverview = null) }
        refresh(false)
        val until = System.currentTimeMillis() + 10_000
        while (state.lendingOverview == null || (state.loading as Indeterminate).isLoading) {
            check(System.currentTimeMillis() < until) { "the overview did not load" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return this
    }

    /** A user the stand-in lends to: verified, with a payout account, an employer and a $1,200 pay. */
    private fun lendableUser(vm: CashOutViewModel) {
        vm.load()
        val user = user!!
        user.kycStatus = "Verified"
        user.employer = JsonObject().apply { addProperty("name", "Acme") }
        user.lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
        user.transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
    }

    @Test
    fun amountStepsFromTheMaximumAndStaysWithinTheLimits() {
        val vm = CashOutViewModel(LendingDashboardState())
        lendableUser(vm)
        vm.load()
        assertEquals(300, vm.computeAmount(Product.PayAdvance, true))
        assertEquals(250, vm.computeAmount(Product.PayAdvance, false))
        repeat(5) { vm.computeAmount(Product.PayAdvance, false) }
        assertEquals(50, vm.state.getProductCashOutSetting(Product.PayAdvance).currentAmount)
        // A reload keeps the chosen amount while it is within the new limits.
        vm.load()
        assertEquals(50, vm.state.getProductCashOutSetting(Product.PayAdvance).currentAmount)
    }

    @Test
    fun failedIdentityCheckLoadsAsADecline() {
        val vm = CashOutViewModel(LendingDashboardState()).load()
        user!!.kycStatus = "Failed"
        vm.load()
        // KycFailed (the app's own ineligibility name, LoanConstants.kycFailed) has no DeclineReason of its own:
        // it reads as UNKNOWN, the plain decline card with the server's texts, and the limit is 0.
        assertEquals(DeclineReason.UNKNOWN, vm.state.decline!!.declineReason)
        assertEquals("We couldn't verify your identity", vm.state.decline!!.declineTitle)
        assertTrue(vm.state.lendingDashboardItems!!.single() is DeclineAdapterItem)
        assertEquals(0, vm.state.getProductCashOutSetting(Product.PayAdvance).maximumAmount)
    }
}
