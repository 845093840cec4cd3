package au.com.valbetec.home.lending.eligibility.kyc.passport

import app.auth.session.UserPreferences
import app.flow.input.allValid
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The passport form needs a number, then sends it with the chosen country to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PassportDetailsViewModelTest : FormsOnStandIn() {

    @Test
    fun aMissingNumberIsRefusedThenThePassportIsSent() {
        // What the country picker stores.
        GlobalContext.get().get<UserPreferences>().setCountryCode("AUS")
        val vm = PassportDetailsViewModel()
        assertEquals("Australia", vm.countryName("AUS"))
        vm.state.country.type(vm.countryName("AUS"))
        val inputs = listOf(vm.state.country, vm.state.passportNumber)
        assertFalse(inputs.allValid())

        vm.state.passportNumber.type("PA1234567")
        assertTrue(inputs.allValid())
        assertTrue(vm.runAsync { vm.submit(false) }.result())
        val sent = user!!.passport!!
        assertEquals("PA1234567", sent.get("idNumber").asString)
        assertEquals("AUS", sent.get("country").asString)
    }
}
