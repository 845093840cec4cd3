package emailverification

import android.content.Context
import android.os.Looper
import app.common.error.GlobalEventBus
import app.flow.input.VerificationCodeInput
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.home.lending.partnerverification.`EmailVerificationViewModel$State` as State
import au.com.valbetec.network.contracts.WorkflowService
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import verification.EmailVerificationEvent

/** The partner e-mail verification of the tax refund advance's workflow, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PartnerEmailVerificationTest {

    private lateinit var server: BackendServer
    private val email = "pia@example.test"

    @Before
    fun start() {
        FirebaseAuth.reset()
        server = BackendServer().start()
        System.setProperty("app.buildType", "debug")
        RuntimeEnvironment.getApplication().getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
            .edit().putString("apiUrl", server.baseUrl).commit()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Secret123!")
    }

    @After
    fun stop() {
        System.clearProperty("app.buildType")
        server.close()
        FirebaseAuth.reset()
    }

    /** Runs [block] off the main thread while the main looper turns (the sign-in's token callbacks run on it). */
    private fun <T> offMain(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val until = System.currentTimeMillis() + 20_000
        while (!job.isCompleted) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { job.await() }
    }

    @Test
    fun theCodeSentToThePartnerEmailVerifiesItAndAWrongOneDoesNot() = offMain {
        // the workflow and its component, as the cash-out's TRA branch opens them
        val workflows = GlobalContext.get().get<WorkflowService>()
        val id = workflows.getProduct().getWorkflowStatus(Product.TRA)
        val component = workflows.getComponentByPost(id).body()!!.componentId
        val vm = EmailVerificationViewModel(State(workflowId = id, componentId = component))

        assertTrue(vm.RequestVerificationCodeScopeCoroutine())
        val code = server.lastCodeSentTo(email)
        assertNotNull(code)
        assertNotNull(vm.state.timer.result)

        vm.setState { copy(inputVerificationCode = VerificationCodeInput(null, initialValue = if (code == "000000") "111111" else "000000")) }
        assertFalse(vm.VerifyCodeScopeCoroutine(id, component, vm.state))

        val verified = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) {
            GlobalContext.get().get<GlobalEventBus>().getEvents().first { it is EmailVerificationEvent }
        }
        vm.setState { copy(inputVerificationCode = VerificationCodeInput(null, initialValue = code!!)) }
        assertTrue(vm.VerifyCodeScopeCoroutine(id, component, vm.state))
        assertTrue(verified.await() is EmailVerificationEvent)
        // the workflow moves on to the amount
        assertEquals("AmountRequestModel", workflows.getModelType(id, component).body()!!.nextRequestModelType)
    }
}
