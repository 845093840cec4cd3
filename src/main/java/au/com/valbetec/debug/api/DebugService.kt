/*
 * Retrofit API for debug calls against the base URL: user detail and Basiq updates, requesting and
 * confirming an email verification code, fetching a connection token and sending a job id.
 */
package au.com.valbetec.debug.api

import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import au.com.valbetec.data.model.api.request.SendJobIdRequest
import au.com.valbetec.data.model.api.response.ConnectionTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface DebugService {

    /**
     * Returns nothing, so with suspend Retrofit throws HttpException on a non-2xx status.
     */
    @PUT("/v1/Users/detail")
    suspend fun putUserDetailV1(@Body userDetail: BuPutUserDetailRequest)

    /**
     * Returning Response<Unit> means a non-2xx status does not throw; the caller reads the status
     * itself.
     */
    @POST("/v1/Users/signup/request")
    suspend fun requestEmailVerificationCode(): Response<Unit>

    @PUT("/v1/Users/signup/confirm")
    suspend fun submitEmailVerificationCode(@Body emailVerificationCode: EmailVerificationCode): Response<Unit>

    @PUT("/v2/Users/basiq")
    suspend fun putBasiqDetail()

    @GET("/v1/Finances/connections/token")
    suspend fun getAppToken(): ConnectionTokenResponse?

    @POST("/v1/Finances/connections/jobs")
    suspend fun sendJobId(@Body input: SendJobIdRequest): Response<Unit>
}
