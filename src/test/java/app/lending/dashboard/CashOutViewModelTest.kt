package app.lending.dashboard

import android.os.Looper
import app.state.Indeterminate
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.home.lending.eligibility.overview.Product
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Installment
import stubs.server.Loan
import app.lending.LoanHistoryItem
import au.com.valbetec.home.lending.adapteritems.dashboard.CashOutControl
import au.com.valbetec.home.lending.adapteritems.dashboard.DeclineAdapterItem
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanHistoryHeader
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanPromotion
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanRepaymentsContainer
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
    fun dashboardLoadsTheLimitsOfThePayAdvanceAndItsHistory() {
        val vm = CashOutViewModel(LendingDashboardState())
        lendableUser(vm)
        val due = LocalDate.now().plusDays(10)
        user!!.loans += Loan(7, LocalDate.now().minusDays(2), 100, 5.0,
            listOf(Installment(due, 50.0, 2.5), Installment(due.plusDays(14), 50.0, 2.5)), null)
        user!!.appliedPromotion = JsonObject().apply {
            addProperty("title", "Half fee"); addProperty("message", "Your next fee is halved")
        }
        vm.load()
        val setting = vm.state.getProductCashOutSetting(Product.PayAdvance)
        // A quarter of the last pay, in steps of $50; $100 of it is still owed, so the stepper offers $200 at most.
        assertEquals(listOf(50, 200, 50, 200), listOf(setting.minimumAmount, setting.maximumAmount, setting.stepAmount, setting.availableAmount))
        assertEquals(200, setting.currentAmount)
        assertNull(vm.state.decline)
        assertEquals(listOf(Product.PayAdvance), vm.state.eligibilityScreenContents.map { it.product })
        // The amount stepper, the two repayments' cards, the promotion, then the cash-out and its two repayments
        // still to come under the history header.
        assertEquals(2, vm.state.unprocessedAndPendingRepaymentsList!!.size)
        val rows = vm.state.lendingDashboardItems!!
        assertTrue((rows[0] as CashOutControl).showRepayNow)
        assertEquals(2, (rows[1] as LoanRepaymentsContainer).repayments.size)
        assertEquals(LoanPromotion("Half fee", "Your next fee is halved"), rows[2])
        assertTrue(rows[3] is LoanHistoryHeader)
        assertEquals(listOf(true, false, false), rows.drop(4).map { (it as LoanHistoryItem).isCashOut })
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
