package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The KYC address form checks the postcode, then sends the address to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class KYCAddressViewModelTest : FormsOnStandIn() {

    @Test
    fun aThreeDigitPostcodeIsRefusedAndTheCurrentAddressIsSentWithItsUnitAndStreetNumber() {
        val vm = KYCAddressViewModel(KYCAddressViewModel.State())
        // The prefill runs first, so the typed values below overwrite whatever it filled in.
        runBlocking { vm.prefillAddress(AddressType.CURRENT) }
        with(vm.state.form) {
            unitNumber.type("4")
            streetNumber.type("12")
            streetName.type("George")
            streetType.type("Street")
            suburb.type("Sydney")
            state.type("NSW")
            postcode.type("200")
        }
        // validateForm suspends, so it runs in runBlocking; it returns false here and marks the
        // postcode input with an error.
        assertFalse(runBlocking { vm.validateForm() })
        assertNotNull(vm.state.form.postcode.error.value)

        vm.state.form.postcode.type("2000")
        // runAsync runs the action, and result() gives whether the submission succeeded.
        assertTrue(vm.runAsync { SubmitAddressFlowAction(vm, false)() }.result())
        val sent = user!!.kycAddress!!
        assertEquals("4", sent.get("unitNumber").asString)
        assertEquals("12", sent.get("streetNumber").asString)
        // The postcode input's value is sent under the key postCode.
        assertEquals("2000", sent.get("postCode").asString)
        // Only the current address is sent; the previous address stays unset.
        assertNull(user!!.kycPreviousAddress)
    }

    @Test
    fun aSavedCurrentAddressIsFilledInAgainWithItsState() {
        val vm = KYCAddressViewModel(KYCAddressViewModel.State())
        with(vm.state.form) {
            streetNumber.type("12")
            streetName.type("George")
            streetType.type("Street")
            suburb.type("Sydney")
            state.type("NSW")
            postcode.type("2000")
        }
        // Only validation runs here, with no submission, yet the second view model's prefill below
        // still finds the address.
        assertTrue(runBlocking { vm.validateForm() })
        val again = KYCAddressViewModel(KYCAddressViewModel.State())
        runBlocking { again.prefillAddress(AddressType.CURRENT) }
        // The state input is read back as a String, so the prefill restored the value typed into
        // it.
        assertEquals("NSW", again.state.form.state.currentValue<String>())
    }
}
