package au.com.valbetec.network

import app.payload.AmountInstallmentPayload
import app.payload.AmountModelPayload
import app.payload.TraPayload
import au.com.valbetec.data.lending.TraPayloadInstallment
import au.com.valbetec.data.lending.VerificationCodePayLoad
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.network.contracts.WorkflowService
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.server.BackendServer

/**
 * The tax refund advance's workflow through the app's Retrofit interfaces against the backend stand-in,
 * up to the name the dashboard's history gives it (LoanHistoryMapper). Under Robolectric: the lending
 * models' enums read the app's strings.
 */
@RunWith(RobolectricTestRunner::class)
class LendingStandInTest {

    private lateinit var server: BackendServer
    private val email = "sam@example.test"
    /**
     * Lazy so that it is built only after start has assigned server; an ordinary initialiser would
     * read the lateinit before it is set.
     */
    private val calls by lazy { StandInCalls(server, email) }

    @Before
    fun start() {
        // Reset before starting, so that no user left signed in by another test supplies the ID
        // token.
        FirebaseAuth.reset()
        server = BackendServer().start()
    }

    @After
    fun stop() {
        server.close()
        FirebaseAuth.reset()
    }

    @Test
    fun aTaxRefundAdvanceVerifiesThePartnerEmailBeforeTheCashOut() = runBlocking {
        val lending = calls.eligible()
        val workflows = calls.api(WorkflowService::class.java)
        val id = workflows.getProduct().getWorkflowStatus(Product.TRA)
        assertEquals("00000000-0000-0000-0000-000000000000", workflows.getComponentByGet(id).componentId)
        val component = workflows.getComponentByPost(id).body()!!.componentId
        assertEquals("VerificationCodeRequestModel", workflows.getModelType(id, component).body()!!.nextRequestModelType)
        workflows.verifyCode(id, component, VerificationCodePayLoad("VerificationCodeRequestModel", null))
        // Asking for repayment info before the code is verified fails with HTTP 400, which the
        // suspend Retrofit call raises as HttpException; runCatching holds it so the code can be
        // read.
        val early = runCatching { workflows.getRepaymentInfo(id, component, AmountModelPayload(200, "AmountRequestModel")) }
        assertEquals(400, (early.exceptionOrNull() as HttpException).code())

        val verified = workflows.verifyCode(id, component, VerificationCodePayLoad("VerificationCodeVerifyRequestModel", server.lastCodeSentTo(email)))
        val repayment = workflows.getRepaymentInfo(id, component, AmountModelPayload(200, verified.nextRequestModelType))
        val summary = workflows.getTraSummery(id, component, AmountInstallmentPayload(200, repayment.repaymentType, repayment.repaymentDates)).body()!!
        // Each installment the summary quoted is copied field by field into the payload, so the
        // cash-out carries exactly the amounts, dates and fees of the summary.
        val cashOut = workflows.submitTraCashOutRequest(id, component, TraPayload(200, summary.nextRequestModelType, summary.request.installments.map { TraPayloadInstallment(it.repaymentAmount, it.repaymentDate, it.fee) }))

        assertEquals("Success", verified.responseCode)
        assertEquals("AmountRequestModel", verified.nextRequestModelType)
        assertEquals("Success", cashOut.responseCode)
        assertEquals(300, lending.getLendingOverview().borrowOverview.availableCashoutAmount)
        // the dashboard's history names it by its partner code: a tax refund advance, not a pay advance's cash out
        val credited = lending.getLendingOverview().borrowOverview.allActivities!!.first { it!!.loanType.isCashOut() }!!
        assertEquals("Tax refund advance", app.lending.LoanHistoryMapper.toHistoryItem(credited).title.toString())
    }
}
