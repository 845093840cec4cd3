package app.lending.dashboard

import android.os.Looper
import app.state.Indeterminate
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubs.server.Installment
import stubs.server.Loan
import java.time.LocalDate

/** Repayments from the cash-out dashboard: paying the chosen ones early and delaying the next, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepaymentsTest : FormsOnStandIn() {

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

    @Test
    fun theNextRepaymentIsPaidEarlyAndTheOneAfterDelayedOnce() {
        val vm = CashOutViewModel(LendingDashboardState()).load()
        val user = user!!
        user.kycStatus = "Verified"
        user.lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
        val due = LocalDate.now().plusDays(10)
        user.loans += Loan(3, LocalDate.now().minusDays(2), 100, 5.0,
            listOf(Installment(due, 50.0, 2.5), Installment(due.plusDays(14), 50.0, 2.5)), null)
        vm.load()
        val open = vm.state.unprocessedAndPendingRepaymentsList!!
        assertEquals(2, open.size)

        // the first repayment chosen and paid early
        runBlocking { LoadRepaymentsJob(vm, listOf(open.first()))(); EarlyRepaymentAction(vm)() }
        vm.load()
        val left = vm.state.unprocessedAndPendingRepaymentsList!!.single()
        assertEquals(due.plusDays(14).toString(), left.repaymentDate.take(10))

        // the next one delayed by a week; the dashboard reloads itself
        runBlocking { SnoozeRepaymentCall(vm)() }
        vm.load()
        assertEquals(due.plusDays(21).toString(), vm.state.unprocessedAndPendingRepaymentsList!!.single().repaymentDate.take(10))
        // a repayment is delayed once only: the refusal reaches the caller
        assertThrows(HttpException::class.java) { runBlocking { SnoozeRepaymentCall(vm)() } }
    }
}
