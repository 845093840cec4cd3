package cashout

import android.content.Context
import android.os.Looper
import app.cashout.CashOutRepaymentOption
import app.common.error.GlobalEventBus
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutSnippet
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel.State
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubs.server.BackendServer
import stubs.server.Transaction
import java.time.LocalDate

/**
 * The pay advance's cash-out view model against the backend stand-in: the repayment options for the
 * amount, the summary of the chosen one, and the agreed cash-out (`POST /v1/Lending/borrow`).
 */
@RunWith(RobolectricTestRunner::class)
class PayAdvanceCashOutTest {

    private lateinit var server: BackendServer
    private val events = mutableListOf<CashOutRequestedEvent>()

    private fun user() = server.userForToken(FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!)!!

    @Before
    fun start() {
        FirebaseAuth.reset()
        server = BackendServer().start()
        System.setProperty("app.buildType", "debug")
        RuntimeEnvironment.getApplication().getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
            .edit().putString("apiUrl", server.baseUrl).commit()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ren@example.test", "Secret123!")
        val bus = KoinJavaComponent.get<GlobalEventBus>(GlobalEventBus::class.java)
        CoroutineScope(Dispatchers.Unconfined).launch { bus.getEvents().collect { (it as? CashOutRequestedEvent)?.let(events::add) } }
    }

    @After
    fun stop() {
        System.clearProperty("app.buildType")
        server.close()
        FirebaseAuth.reset()
    }

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "$what did not happen" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A verified user with a payout account, an employer and a $1,200 pay ($300 available), and the options for $200. */
    private fun optionsFor200(): CashOutViewModel {
        val vm = CashOutViewModel(State())
        until("the user's record") { runCatching { user() }.isSuccess }
        user().apply {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
        }
        vm.dispatch(SetAmountStateAction(200, false))
        vm.launch(LoadRepaymentsAction(vm, 200))
        until("the options") { vm.state.repaymentAdapterItems != null }
        return vm
    }

    private fun CashOutViewModel.choose(index: Int) {
        val options = state.repaymentOptions!!
        dispatch { copy(selectedInstallments = options[index].installments, repaymentAdapterItems = buildRepaymentItems(options, options[index].installments)) }
        launchInContext(repaymentFlow) { RepaymentSelectionLauncher(this@choose, null).invoke(this) }
        until("the summary") { state.summaryAdapterItems != null }
    }

    @Test
    fun theChosenOptionIsSummarisedAndTheAgreedCashOutReachesTheBackend() {
        val vm = optionsFor200()
        assertEquals(3, vm.state.repaymentAdapterItems!!.size)
        vm.choose(1)
        val rows = vm.state.summaryAdapterItems!!
        assertTrue(rows[0] is CashOutSnippet)
        assertTrue(rows[1] is CashOutRepaymentOption)
        assertTrue((rows[2] as CashOutAgreementAdapterItem).agreement.contains("$200 repaid in 2 installment"))

        vm.agree()
        until("the cash-out") { user().loans.isNotEmpty() }
        assertEquals(200, user().loans.single().amount)
        assertEquals(2, user().loans.single().installments.size)
        until("the result") { events.isNotEmpty() }
        assertTrue(events.single().isSuccessful)
    }

    @Test
    fun agreeingNeedsAChosenOption() {
        val vm = optionsFor200()
        assertThrows(IllegalStateException::class.java) { vm.agree() }
        assertTrue(user().loans.isEmpty())
    }

    @Test
    fun aRefusedCashOutPutsTheServersErrorIntoTheState() {
        val vm = optionsFor200()
        vm.choose(0)
        // The pay behind the limit is gone by the time the user agrees: the backend refuses the amount.
        user().transactions.clear()
        vm.agree()
        until("the refusal") { events.isNotEmpty() }
        assertFalse(events.single().isSuccessful)
        until("the error in the state") { vm.state.errorInstruction.error != null }
        val error = vm.state.errorInstruction.error!!.value
        assertEquals(400, (error as HttpException).code())
        assertTrue(user().loans.isEmpty())
    }
}
