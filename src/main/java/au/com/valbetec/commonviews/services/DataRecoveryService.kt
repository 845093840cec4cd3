/*
 * Retrofit endpoints for the email and mobile verification codes. The two email calls return the
 * raw Response, so callers read the status code themselves.
 */
package au.com.valbetec.commonviews.services

import au.com.valbetec.data.model.api.request.EmailVerificationCode
import au.com.valbetec.data.model.api.request.VerificationCodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface DataRecoveryService {

    @POST("/v1/Users/signup/request")
    suspend fun requestEmailVerificationCode(): Response<Unit>

    @PUT("/v1/Auth/mobile/verify")
    suspend fun updateUserMobileVerificationCode(@Body request: VerificationCodeRequest)

    @PUT("/v1/Users/signup/confirm")
    suspend fun submitEmailVerificationCode(@Body emailVerificationCode: EmailVerificationCode): Response<Unit>
}
