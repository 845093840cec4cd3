package au.com.valbetec.network

import app.payload.AmountInstallmentPayload
import app.payload.AmountModelPayload
import app.payload.TraPayload
import au.com.valbetec.data.lending.TraPayloadInstallment
import au.com.valbetec.data.frankie.KYCResidentialAddress
import au.com.valbetec.data.lending.BorrowInstallment
import au.com.valbetec.data.lending.BorrowPreviewInput
import au.com.valbetec.data.lending.BorrowRequestItem
import au.com.valbetec.data.lending.VerificationCodePayLoad
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.network.contracts.EligibilityService
import au.com.valbetec.network.contracts.WorkflowService
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import au.com.valbetec.data.frankie.FrankieConsent
import au.com.valbetec.network.contracts.LendingService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.server.BackendServer

/**
 * The KYC address, the pay-advance cash-out and the tax refund advance's workflow through the app's
 * Retrofit interfaces against the backend stand-in. Under Robolectric: the lending models' enums read
 * the app's strings.
 */
@RunWith(RobolectricTestRunner::class)
class LendingStandInTest {

    private lateinit var server: BackendServer
    private val email = "sam@example.test"
    private val calls by lazy { StandInCalls(server, email) }

    @Before
    fun start() {
        FirebaseAuth.reset()
        server = BackendServer().start()
    }

    @After
    fun stop() {
        server.close()
        FirebaseAuth.reset()
    }

    @Test
    fun theKycAddressesAreKeptOnTheKycRecord() = runBlocking {
        calls.signUp()
        val eligibility = calls.api(EligibilityService::class.java)

        assertTrue(eligibility.submitUserAddress(KYCResidentialAddress("4", "12", "George", "St", "Sydney", "NSW", "2000")).isSuccessful)
        assertTrue(eligibility.submitUserPreviousAddress(KYCResidentialAddress(null, "3", "Bay", "Rd", "Perth", "WA", "6000")).isSuccessful)

        val kyc = eligibility.getKYCData().body()!!
        assertEquals("George", kyc.address!!.streetName)
        assertEquals("2000", kyc.address!!.postCode)
        assertEquals("Perth", kyc.previousAddress!!.suburb)
        assertEquals("NotStarted", kyc.status)
    }

    @Test
    fun anAddressWithoutAFourDigitPostcodeIsRefused() = runBlocking {
        calls.signUp()
        val eligibility = calls.api(EligibilityService::class.java)

        assertEquals(400, eligibility.submitUserAddress(KYCResidentialAddress(null, "12", "George", "St", "Sydney", "NSW", "200")).code())

        assertNull(eligibility.getKYCData().body()!!.address)
    }

    @Test
    fun aPayAdvanceIsMadeWithThePreviewedInstallments() = runBlocking {
        val lending = calls.eligible()
        assertEquals(500, lending.getLendingOverview().borrowOverview.availableCashoutAmount)
        val option = lending.getRepaymentOptions("200").repayments[1]
        val preview = lending.getMultipleRepaymentPreview(BorrowPreviewInput(200, option.installments)).preview

        val submitted = lending.borrow(BorrowRequestItem(200, preview.fee.toInt(), "", preview.installments.map(::BorrowInstallment)))

        assertTrue(submitted.isSuccessful)
        val overview = lending.getLendingOverview()
        assertEquals(300, overview.borrowOverview.availableCashoutAmount)
        assertFalse(overview.loanSetting.isFirstTime)
    }

    @Test
    fun aPayAdvanceWhoseInstallmentsWereNotOfferedIsRefused() = runBlocking {
        val lending = calls.eligible()
        val offeredFor100 = lending.getRepaymentOptions("100").repayments[1].installments

        val submitted = lending.borrow(BorrowRequestItem(200, 10, "", offeredFor100.map(::BorrowInstallment)))

        assertEquals(400, submitted.code())
        assertEquals(500, lending.getLendingOverview().borrowOverview.availableCashoutAmount)
    }

    @Test
    fun anExpiredIdentityCheckRedoneIsNoLongerExpired() = runBlocking {
        val lending = calls.eligible()
        server.userByEmail(email)!!.kycExpired = true
        assertTrue(lending.getLendingOverview().eligibleRequirement.isKycExpired)
        // the redo the dashboard sends the user to ends with the summary's consent, sent as a redo
        assertTrue(calls.api(EligibilityService::class.java).submitKYC(FrankieConsent(true, isRedoKyc = true)).isSuccessful)
        assertFalse(lending.getLendingOverview().eligibleRequirement.isKycExpired)
    }

    @Test
    fun earlyInAugustTheTaxRefundDateIsThisYearsFifteenth() = runBlocking {
        server.close()
        server = BackendServer(clock = java.time.Clock.fixed(java.time.Instant.parse("2026-08-05T09:00:00Z"), java.time.ZoneOffset.UTC)).start()
        calls.signUp()
        assertEquals("2026-08-15", calls.api(LendingService::class.java).getLendingOverview().borrowOverview.approximateTaxRefundDate)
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
        val early = runCatching { workflows.getRepaymentInfo(id, component, AmountModelPayload(200, "AmountRequestModel")) }
        assertEquals(400, (early.exceptionOrNull() as HttpException).code())

        val verified = workflows.verifyCode(id, component, VerificationCodePayLoad("VerificationCodeVerifyRequestModel", server.lastCodeSentTo(email)))
        val repayment = workflows.getRepaymentInfo(id, component, AmountModelPayload(200, verified.nextRequestModelType))
        val summary = workflows.getTraSummery(id, component, AmountInstallmentPayload(200, repayment.repaymentType, repayment.repaymentDates)).body()!!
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
