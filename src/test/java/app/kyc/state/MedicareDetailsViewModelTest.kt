package app.kyc.state

import app.auth.session.UserPreferences
import app.flow.input.allValid
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The Medicare card form: a green card's expiry is its month and year, a passed one is refused, and
 * the card goes to the backend stand-in with its colour.
 */
@RunWith(RobolectricTestRunner::class)
class MedicareDetailsViewModelTest : FormsOnStandIn() {

    @Test
    fun aPassedExpiryIsRefusedThenTheGreenCardIsSent() {
        // What the colour list and the date picker store.
        val prefs = GlobalContext.get().get<UserPreferences>()
        prefs.setMedicareColour("Green")
        prefs.setMedicareExpiryDay(1)
        prefs.setMedicareExpiryMonth(1)
        prefs.setMedicareExpiryYear(2020)
        val vm = MedicareDetailsViewModel()
        val form = vm.state
        assertEquals("01/2020", form.medicareCardDate.value)
        form.medicareCardNumber.type("2123456701")
        form.medicareCardPosition.type("1")
        val inputs = listOf(form.medicareCardNumber, form.medicareCardPosition, form.medicareCardDate)
        assertFalse(inputs.allValid())

        prefs.setMedicareExpiryMonth(3)
        prefs.setMedicareExpiryYear(2030)
        form.medicareCardDate.type("03/2030")
        assertTrue(inputs.allValid())
        vm.runAsync { SubmitMedicareAction(vm, false)() }.result()
        val sent = user!!.medicare!!
        assertEquals("Green", sent.get("color").asString)
        assertEquals("2123456701", sent.get("idNumber").asString)
        assertEquals(3, sent.get("validToMonth").asInt)
        assertEquals(2030, sent.get("validToYear").asInt)
    }
}
