package au.com.valbetec.home.lending.eligibility.bankdetails

import au.com.valbetec.arch.errors.CustomDisplayableError
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manual bank details form sends the payout account to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BankDetailsViewModelTest : FormsOnStandIn() {

    @Test
    fun aFiveDigitBsbIsRefusedOnTheFormAndAJointAccountByTheServer() {
        val vm = BankDetailsViewModel()
        runBlocking { vm.bankAccountRead() }
        val input = vm.bankDetailsInput!!
        input.firstName.type("Kim")
        input.lastName.type("Ng")
        input.bsb.type("06200")
        input.accountNumber.type("12345678")
        assertFalse(vm.submitBankDetails().result())
        assertNotNull(input.bsb.error.value)
        assertNull(user?.lendingBankAccount)

        input.bsb.type("062000")
        vm.bankDetailsInput = input.copy(isJointAccount = true)
        assertFalse(vm.submitBankDetails().result())
        assertEquals("JOINT_ACCOUNT_UNSUPPORTED", (vm.state.errorInstruction.error?.value as CustomDisplayableError).displayTitle)

        vm.bankDetailsInput = input.copy(isJointAccount = false)
        assertTrue(vm.submitBankDetails().result())
        assertEquals("062000", user!!.lendingBankAccount!!.get("bsb").asString)
    }

    @Test
    fun theSalaryAccountIsConfirmedWithItsMaskedNumber() {
        val vm = BankDetailsViewModel()
        runBlocking { vm.bankAccountRead() }
        val first = vm.loadBankDetails(true)
        idleUntil { first.isCompleted }
        assertNull(vm.state.bankAccountDetails)
        user!!.accounts += JsonObject().apply {
            addProperty("isSalaryAccount", true); addProperty("number", "12345678"); addProperty("bsb", "062000")
        }
        val second = vm.loadBankDetails(true)
        idleUntil { second.isCompleted }
        assertEquals("xxx-xxx xxxx5678", vm.state.bankAccountDetails!!.fullMaskedNumber)
        assertTrue(vm.submitBankDetails(true).result())
        assertEquals("xxxx5678", user!!.lendingBankAccount!!.get("maskedNumber").asString)
    }
}
