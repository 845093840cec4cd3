package au.com.valbetec.network.api

import au.com.valbetec.network.api.models.EmailRequest
import au.com.valbetec.network.api.models.MobileNumberRequest
import au.com.valbetec.network.api.models.MobileNumberResetRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Calls made before anyone is signed in (the "api_unauthenticated" Retrofit, no token). The checks
 * answer 200 for a registered email or number and 404 for an unknown one.
 */
interface UnauthenticatedLoginService {
    @POST("/v1/Users/email/check")
    suspend fun checkEmail(@Body request: EmailRequest): Response<Unit>

    @POST("/v1/Users/mobile/check")
    suspend fun checkMobileNumber(@Body request: MobileNumberRequest): Response<Unit>

    @POST("/v1/Users/mobile/recover")
    suspend fun recoverMobileNumber(@Body request: MobileNumberResetRequest): Response<Unit>

    @POST("/v1/Users/password/reset-link")
    suspend fun sendResetPasswordLink(@Body request: EmailRequest): Response<Unit>
}
