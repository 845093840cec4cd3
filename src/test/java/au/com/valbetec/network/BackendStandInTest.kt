package au.com.valbetec.network

import au.com.valbetec.commonviews.services.DataRecoveryService
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import au.com.valbetec.data.model.api.request.SendJobIdRequest
import au.com.valbetec.data.model.api.request.VerificationCodeRequest
import au.com.valbetec.debug.api.DebugService
import au.com.valbetec.loggedout.api.LoginService
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.api.models.EmailRequest
import au.com.valbetec.network.api.models.MobileNumberRequest
import au.com.valbetec.network.contracts.FinanceService
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.network.services.InsightService
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubs.server.BackendServer

/**
 * Sign-up, log-in and bank linking through the app's own Retrofit interfaces against the backend
 * stand-in (built as StandInCalls builds them).
 */
class BackendStandInTest {

    private lateinit var server: BackendServer
    private val email = "sam@example.test"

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

    private val calls by lazy { StandInCalls(server, email) }
    private fun <T> api(service: Class<T>, bearer: (() -> String)? = calls::idToken, url: String = server.baseUrl): T =
        calls.api(service, bearer, url)
    private fun signUp(mobile: String = "0412345678"): LoginService = calls.signUp(mobile)
    private suspend fun linkBank(password: String) = calls.linkBank(password)

    @Test
    fun signUpRegistersTheEmailAndDetails() = runBlocking {
        val unauthenticated = api(UnauthenticatedLoginService::class.java, bearer = null)
        assertEquals(404, unauthenticated.checkEmail(EmailRequest(email)).code())

        val detail = signUp().getUserDetail().userDetail

        assertEquals(200, unauthenticated.checkEmail(EmailRequest(email)).code())
        assertTrue(detail.emailVerified)
        assertEquals("Sam", detail.firstName)
        assertEquals("0412345678", detail.mobile)
        assertFalse(detail.mobileVerified)
    }

    @Test
    fun aNumberInThe05MobileRangeTheAppTakesIsKept() = runBlocking {
        // the sign-up sends the number the phone form's check took, in its international form
        assertEquals("0512345678", signUp("+61512345678").getUserDetail().userDetail.mobile)
    }

    @Test
    fun aWrongEmailCodeIsRefused() = runBlocking {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Secret123!")
        val recovery = api(DataRecoveryService::class.java)
        assertTrue(recovery.requestEmailVerificationCode().isSuccessful)
        val wrong = if (server.lastCodeSentTo(email) == "111111") "222222" else "111111"

        assertEquals(400, recovery.submitEmailVerificationCode(EmailVerificationCode(wrong)).code())
        assertFalse(api(LoginService::class.java).getUserDetail().userDetail.emailVerified)
    }

    @Test
    fun logInChecksTheNumberAndVerifiesItWithTheTextedCode() = runBlocking {
        signUp()
        FirebaseAuth.getInstance().signOut()
        val unauthenticated = api(UnauthenticatedLoginService::class.java, bearer = null)
        assertEquals(404, unauthenticated.checkMobileNumber(MobileNumberRequest("0499999999")).code())
        assertEquals(200, unauthenticated.checkMobileNumber(MobileNumberRequest("0412345678")).code())

        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "Secret123!")
        val login = api(LoginService::class.java)
        login.updateUserMobileVerificationCode(VerificationCodeRequest(server.lastCodeSentTo("0412345678")!!))

        val detail = login.getUserDetail().userDetail
        assertTrue(detail.mobileVerified)
        assertEquals("Lee", detail.lastName)
    }

    @Test
    fun deletingTheAccountFreesItsEmail() = runBlocking {
        signUp()
        val unauthenticated = api(UnauthenticatedLoginService::class.java, bearer = null)
        val users = api(UserService::class.java)
        assertEquals("Sam", users.getUserDetails().userDetail.firstName)

        assertTrue(users.deleteAccount().isSuccessful)

        assertEquals(404, unauthenticated.checkEmail(EmailRequest(email)).code())
    }

    @Test
    fun bankLinkBringsInTheInstitutionsAccountsAndTransactions() = runBlocking {
        signUp()
        val insight = api(InsightService::class.java)
        assertTrue(insight.getTransactions().isEmpty())

        val (provider, jobId) = linkBank("test-password")

        assertEquals("success", provider.connect("${server.basiqUrl}jobs/$jobId").steps.last().status)
        assertTrue(api(FinanceService::class.java).sendJobId(SendJobIdRequest(jobId, "linked-bank")).isSuccessful)
        val days = insight.getTransactions()
        assertEquals("CORNER GROCER", days.first().transactions!!.first().description)
        assertEquals(7040.55, insight.getOverview().overviewCard!!.allAccountCashBalance, 0.001)
    }

    @Test
    fun aWrongBankPasswordFailsTheJobAndLinksNothing() = runBlocking {
        signUp()

        val (provider, jobId) = linkBank("wrong")

        assertEquals("failed", provider.connect("${server.basiqUrl}jobs/$jobId").steps.first().status)
        assertEquals(400, api(DebugService::class.java).sendJobId(SendJobIdRequest(jobId, "AU00000")).code())
        assertTrue(api(InsightService::class.java).getTransactions().isEmpty())
    }
}
