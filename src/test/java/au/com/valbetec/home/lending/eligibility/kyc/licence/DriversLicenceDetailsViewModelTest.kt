package au.com.valbetec.home.lending.eligibility.kyc.licence

import app.auth.session.UserPreferences
import app.flow.input.allValid
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import au.com.valbetec.home.lending.eligibility.kyc.licence.details.DriversLicenceDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The driver licence form checks the numbers by the rules of the state the user chose, then sends
 * the licence, its state in `state`, to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DriversLicenceDetailsViewModelTest : FormsOnStandIn() {

    @Test
    fun aFiveCharacterNswLicenceIsRefusedThenTheLicenceIsSentWithItsState() {
        // What the state screen stores when New South Wales is tapped.
        GlobalContext.get().get<UserPreferences>().setLicenceState("NSW")
        val vm = DriversLicenceDetailsViewModel()
        val form = vm.state
        val inputs = listOf(form.licenceNumber, form.licenceCardNumber, form.licenceExpiryDate)
        form.licenceNumber.type("12345")
        form.licenceCardNumber.type("1234567890")
        form.licenceExpiryDate.type("05/03/30")
        assertFalse(inputs.allValid())

        form.licenceNumber.type("1234567")
        assertTrue(inputs.allValid())
        assertTrue(vm.runAsync { vm.eligibilityFlow(false) }.result())
        val sent = user!!.driverLicence!!
        assertEquals("NSW", sent.get("state").asString)
        assertEquals("1234567", sent.get("idNumber").asString)
        assertEquals("1234567890", sent.get("licenceCardNumber").asString)
        assertEquals("2030-03-05", sent.get("expiryDate").asString.take(10))
    }
}
