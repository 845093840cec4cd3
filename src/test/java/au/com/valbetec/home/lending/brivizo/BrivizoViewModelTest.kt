package au.com.valbetec.home.lending.brivizo

import app.navigation.NavigationHost
import app.navigation.NavigationRoute
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.model.api.request.SendJobIdRequest
import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequency
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import au.com.valbetec.network.StandInCalls
import au.com.valbetec.network.contracts.FinanceService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import lending.brivizo.SubmitBrivizoCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * Salary details (issue 7, job 10) against the backend stand-in: the linked bank's accounts, the
 * chosen account, frequency, last pay and its day, then createManualIncome and back out of the flow.
 */
@RunWith(RobolectricTestRunner::class)
class BrivizoViewModelTest : FormsOnStandIn() {

    private val dispatched = mutableListOf<NavInstruction>()

    @Before
    fun linkBankAndRecordNavigation() {
        loadKoinModules(module {
            factory<NavigationHost> {
                object : NavigationHost {
                    override suspend fun register(route: NavigationRoute) {}
                    override suspend fun unregister(route: NavigationRoute) {}
                    override fun dispatch(instruction: NavInstruction) { synchronized(dispatched) { dispatched += instruction } }
                }
            }
        })
        val calls = StandInCalls(server, "kim@example.test")
        runBlocking {
            val (provider, jobId) = calls.linkBank("test-password")
            provider.connect("${server.basiqUrl}jobs/$jobId")
            calls.api(FinanceService::class.java).sendJobId(SendJobIdRequest(jobId, "linked-bank"))
        }
    }

    @Test
    fun theLastSalaryOfALinkedAccountIsSubmittedAsManualIncome() {
        val vm = BrivizoViewModel()
        idleUntil { vm.state.bankAccountList.isNotEmpty() }
        val salaryAccount = vm.state.bankAccountList.first { it.isSalaryAccount }
        vm.selectAccount(salaryAccount)
        vm.selectFrequency(BrivizoFrequency.FORTNIGHTLY)
        val payDay = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -5); set(Calendar.HOUR_OF_DAY, 12) }.time
        vm.selectLastPaymentDate(payDay)
        vm.state.lastPaymentDateInput.type(SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(payDay))

        // An amount below 1 is refused on the field and nothing is sent.
        vm.state.lastPaymentAmountInput.type("0.5")
        vm.launchInContext { SubmitBrivizoCoroutine(vm).invoke() }.result()
        assertNotNull(vm.state.lastPaymentAmountInput.error.value)
        assertNull(user!!.manualIncome)

        vm.state.lastPaymentAmountInput.type("2150")
        vm.launchInContext { SubmitBrivizoCoroutine(vm).invoke() }.result()
        assertEquals("Successful", user!!.manualIncome!!.get("status").asString)
        assertEquals(true, vm.state.submitFormSuccess!!.value)
        assertEquals(listOf(NavInstruction.Back(R.id.fragment_brivizo_container, true)), synchronized(dispatched) { dispatched.toList() })
    }
}
