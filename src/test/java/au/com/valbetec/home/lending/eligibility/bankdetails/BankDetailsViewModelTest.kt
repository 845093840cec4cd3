package au.com.valbetec.home.lending.eligibility.bankdetails

import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manual bank details form sends the payout account to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BankDetailsViewModelTest : FormsOnStandIn() {

    @Test
    fun theSalaryAccountIsConfirmedWithItsMaskedNumber() {
        val vm = BankDetailsViewModel()
        runBlocking { vm.bankAccountRead() }
        val first = vm.loadBankDetails(true)
        idleUntil { first.isCompleted }
        // With no accounts on the user's record yet, the first load leaves the details null.
        assertNull(vm.state.bankAccountDetails)
        user!!.accounts += JsonObject().apply {
            addProperty("isSalaryAccount", true); addProperty("number", "12345678"); addProperty("bsb", "062000")
        }
        val second = vm.loadBankDetails(true)
        idleUntil { second.isCompleted }
        // Of the number "12345678" only the last four digits, 5678, stay visible; the BSB part is
        // all x.
        assertEquals("xxx-xxx xxxx5678", vm.state.bankAccountDetails!!.fullMaskedNumber)
        assertTrue(vm.submitBankDetails(true).result())
        // The stored lending account keeps only the shorter mask, again ending in the last four
        // digits.
        assertEquals("xxxx5678", user!!.lendingBankAccount!!.get("maskedNumber").asString)
    }
}
