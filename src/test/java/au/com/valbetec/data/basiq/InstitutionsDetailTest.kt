package au.com.valbetec.data.basiq

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import stubs.server.BackendServer

/**
 * The bank list as the backend stand-in serves it, read into the app's models: choosing a bank
 * (BankSelectAction, linkInstitution) branches on each institution's authorization.
 */
class InstitutionsDetailTest {

    private lateinit var server: BackendServer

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
    fun theBankListReadsEachBanksAuthorization() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("sam@example.test", "Secret123!")
        val token = auth.currentUser!!.getIdToken(false).result.token!!
        val request = Request.Builder().url(server.baseUrl + "Finances/institutions")
            .header("Authorization", "Bearer $token").build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }

        val banks = Gson().fromJson(body, FinanceInstitutionsResponse::class.java).institutions.associateBy { it.id }

        assertEquals(InstitutionsDetail.Authorization.USER, banks.getValue("AU00000").authorization)
        assertEquals(InstitutionsDetail.Authorization.USER_MFA, banks.getValue("AU00001").authorization)
    }

    /** An authorization this version does not know reads as UNKNOWN, which linking refuses. */
    @Test
    fun anUnknownAuthorizationReadsAsUnknownAndIsWrittenBackByIdentifier() {
        val gson = Gson()
        val json = """{"id":"AU9","shortName":"New Bank","loginIdCaption":"Id","passwordCaption":"Pw",
            "authorization":"open-banking-v9","squareLogoUrl":"","fullLogoUrl":"","displayOrder":1,
            "onlySearchable":false}"""

        val detail = gson.fromJson(json, InstitutionsDetail::class.java)

        assertEquals(InstitutionsDetail.Authorization.UNKNOWN, detail.authorization)
        assertEquals("\"user-mfa-intermittent\"", gson.toJson(InstitutionsDetail.Authorization.USER_MFA_INTERMITTENT))
    }
}
