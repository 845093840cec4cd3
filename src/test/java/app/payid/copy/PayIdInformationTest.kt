package app.payid.copy

import android.os.Looper
import au.com.valbetec.data.lending.PayIdInformationResponse
import au.com.valbetec.home.lending.payid.PayIdViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Installment
import stubs.server.Loan
import java.time.LocalDate

/** Repaying by PayID: the screen's load of what is owed and where to send it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PayIdInformationTest : FormsOnStandIn() {

    private fun PayIdViewModel.load(key: String?): PayIdInformationResponse? {
        setState { copy(overdueDetail = null) }
        val job = launchState(requestState, TermsContinuation(this, key, null))
        val until = System.currentTimeMillis() + 10_000
        while (!job.isCompleted) {
            check(System.currentTimeMillis() < until) { "the PayID details did not load" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return state.overdueDetail
    }

    @Test
    fun theAmountOwedLoadsWithOneReferencePerRequestKey() {
        val vm = PayIdViewModel()
        // nothing owed: the details are not active, and the screen leaves its fields as they are
        assertEquals("Inactive", vm.load("k1")!!.status)

        val user = user!!
        val due = LocalDate.now().plusDays(10)
        user.loans += Loan(3, LocalDate.now().minusDays(2), 100, 5.0,
            listOf(Installment(due, 50.0, 2.5), Installment(due.plusDays(14), 50.0, 2.5)), null)
        val first = vm.load("k2")!!
        assertEquals("Active", first.status)
        assertEquals(105.0, first.amount, 0.001)
        assertEquals("062000", first.bsb)
        // the same key (a retried request) keeps its reference; a new key gets a new one
        assertEquals(first.payIdReference, vm.load("k2")!!.payIdReference)
        assertNotEquals(first.payIdReference, vm.load("k3")!!.payIdReference)
    }
}
