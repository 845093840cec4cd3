package au.com.valbetec.network.contracts

import au.com.valbetec.data.basiq.ConnectionRefreshResponse
import au.com.valbetec.data.basiq.FinanceInstitutionsResponse
import au.com.valbetec.data.basiq.JobStatusResponse
import au.com.valbetec.data.model.api.response.CDRConnectionResponse
import au.com.valbetec.data.model.api.request.SendJobIdRequest
import au.com.valbetec.data.model.api.response.ConnectionTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Bank linking: the institutions, a connection to one, and refreshing a connection or its consent.
 */
interface FinanceService {
    @GET("/v1/Finances/institutions")
    suspend fun getBankList(): FinanceInstitutionsResponse

    @POST("/v1/Finances/connections/token")
    suspend fun connectWithToken(@Query("institutionId") institutionId: String): Response<ConnectionTokenResponse>

    @POST("/v1/Finances/connections/consent")
    suspend fun connectWithConsent(
        @Query("basiqAccountId") basiqAccountId: String,
        @Query("consentActionIdentifier") consentActionIdentifier: String?
    ): Response<CDRConnectionResponse>

    @POST("/v1/Finances/connections/refresh")
    suspend fun refreshConnection(): Response<ConnectionRefreshResponse>

    @POST("/v1/Finances/consent/refresh")
    suspend fun refreshConsent(): Response<Unit>

    /** Hands the server the provider's job for the linked institution, as the debug menu does. */
    @POST("/v1/Finances/connections/jobs")
    suspend fun sendJobId(@Body input: SendJobIdRequest): Response<Unit>

    /** The waiting room's poll: how far the bank's connection job has come (JobStatusResponse's JSON). */
    @GET("/v1/Finances/connections/jobs/{jobId}")
    suspend fun getJobStatus(@Path("jobId") jobId: String): JobStatusResponse
}
