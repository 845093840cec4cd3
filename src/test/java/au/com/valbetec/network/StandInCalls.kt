package au.com.valbetec.network

import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.data.basiq.BankUserDataInput
import au.com.valbetec.data.basiq.Institution
import au.com.valbetec.data.basiq.InstitutionsDetail
import au.com.valbetec.data.frankie.FrankieConsent
import au.com.valbetec.data.frankie.KYCIdDocument
import au.com.valbetec.data.frankie.Passport
import au.com.valbetec.data.lending.BankAccount
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import au.com.valbetec.data.model.api.request.SendJobIdRequest
import au.com.valbetec.data.model.user.Employer
import au.com.valbetec.loggedout.api.LoginService
import au.com.valbetec.network.contracts.BasiqConnectionService
import au.com.valbetec.network.contracts.EligibilityService
import au.com.valbetec.network.contracts.FinanceService
import au.com.valbetec.network.contracts.LendingService
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import stubs.server.BackendServer

/**
 * The app's Retrofit interfaces, built by the app's RetrofitFactory with a plain Gson as the app's DI
 * gives it and the app's HeaderInterceptor, against the backend stand-in; the ID token comes from the
 * sign-in stand-in and is sent as AuthInterceptor sends it. With the calls the screens make to sign
 * up, link a bank and become eligible for a cash-out.
 */
class StandInCalls(private val server: BackendServer, private val email: String) {

    fun idToken(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!

    private fun client(bearer: (() -> String)?): OkHttpClient = OkHttpClient.Builder().apply {
        addInterceptor(HeaderInterceptor())
        if (bearer != null) addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${bearer()}").build())
        }
    }.build()

    fun <T> api(service: Class<T>, bearer: (() -> String)? = ::idToken, url: String = server.baseUrl): T =
        RetrofitFactory.createRetrofit(url, client(bearer), Gson()).create(service)

    /** What SignupSubmitJob and SubmitEmailRegistrationCoroutine send once the sign-in user exists. */
    fun signUp(mobile: String = "0412345678"): LoginService = runBlocking {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Secret123!")
        val login = api(LoginService::class.java)
        assertTrue(login.requestEmailSignup().isSuccessful)
        val code = server.lastCodeSentTo(email)!!
        assertTrue(login.submitEmailVerificationCode(EmailVerificationCode(code)).isSuccessful)
        assertTrue(login.putUserDetail(BuPutUserDetailRequest("Sam", "Lee", mobile)).isSuccessful)
        login
    }

    /** The bank-linking screens' calls: the institution list, a connection, the provider's log-in. */
    suspend fun linkBank(password: String): Pair<BasiqConnectionService, String> {
        val finance = api(FinanceService::class.java)
        val bank = finance.getBankList().institutions.first { it.authorization == InstitutionsDetail.Authorization.USER }
        val connection = finance.connectWithToken(bank.id).body()!!
        val provider = api(BasiqConnectionService::class.java, { connection.connectionToken!! }, server.basiqUrl)
        val job = provider.connect(connection.connectionReference!!, BankUserDataInput("test-user", password, Institution(bank.id)))
        return provider to job.jobId
    }

    /** The eligibility screens' calls: a linked bank, an ID document and consent, the employer, the payout account. */
    suspend fun eligible(): LendingService {
        signUp()
        val (provider, jobId) = linkBank("test-password")
        provider.connect("${server.basiqUrl}jobs/$jobId")
        assertTrue(api(FinanceService::class.java).sendJobId(SendJobIdRequest(jobId, "linked-bank")).isSuccessful)
        val eligibility = api(EligibilityService::class.java)
        assertTrue(eligibility.idDocument(KYCIdDocument(null, Passport("PA1234567", "AU"), null)).isSuccessful)
        assertTrue(eligibility.submitKYC(FrankieConsent(true)).isSuccessful)
        assertTrue(eligibility.submitEmployerDetails(Employer("Retail", "FullTime", "Acme Pty Ltd")).isSuccessful)
        val lending = api(LendingService::class.java)
        assertTrue(lending.putBankAccountDetails(BankAccount("Sam Lee", "062000", "12345678", false)).isSuccessful)
        return lending
    }
}
