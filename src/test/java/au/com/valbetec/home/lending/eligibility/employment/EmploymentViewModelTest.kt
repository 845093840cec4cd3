package au.com.valbetec.home.lending.eligibility.employment

import app.flow.input.allValid
import au.com.valbetec.data.user.EmploymentType
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import app.state.Indeterminate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The employment form sends the employer the user chose to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EmploymentViewModelTest : FormsOnStandIn() {

    @Test
    fun aMissingCompanyNameIsRefusedThenTheEmployerIsSent() {
        val vm = EmploymentViewModel(EmploymentViewModel.State())
        runBlocking {
            vm.setEmploymentType(EmploymentType.PART_TIME)
            vm.setIndustry("Retail")
        }
        val form = vm.state
        val inputs = listOf(form.inputEmploymentType, form.inputCompanyName, form.inputCompanyIndustry)
        assertFalse(inputs.allValid())
        // Checking the inputs leaves an error message on the empty company name, so the refusal is
        // visible and not only a false result.
        assertNotNull(form.inputCompanyName.error.value)

        form.inputCompanyName.type("Acme Stores")
        assertTrue(inputs.allValid())
        // the submission's loading reaches the form's state (EmploymentResultCollector) and ends
        val loadings = mutableListOf<Boolean>()
        // Dispatchers.Unconfined starts collecting at once on this thread, so the first emitted
        // state, not loading, is recorded before the submission begins.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { vm.stateFlow().collect { loadings += (it.loading as Indeterminate).isLoading } }
        assertTrue(vm.runAsync { vm.submitDetails() }.result())
        // The collector is cancelled so that it does not keep running past the test.
        watch.cancel()
        // Repeated values are dropped, so [false, false, true, true, false] becomes [false, true,
        // false]: loading must start off, turn on for the submission and end off.
        assertEquals(listOf(false, true, false), loadings.filterIndexed { i, v -> i == 0 || v != loadings[i - 1] })
        val sent = user!!.employer!!
        assertEquals("Acme Stores", sent.get("employerName").asString)
        assertEquals("Retail", sent.get("industry").asString)
        // The employment type is sent as its numeric code turned into a string, not as the enum's
        // name.
        assertEquals(EmploymentType.PART_TIME.employmentTypeCode.toString(), sent.get("employmentType").asString)
    }
}
