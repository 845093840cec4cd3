/*
 * Declares the Retrofit calls for sign-up and log-in. Calls typed Response<Unit> hand the HTTP
 * status back for the caller to check, while a suspend call typed to a body or to Unit throws on a
 * non-2xx answer, as Retrofit does.
 */
package au.com.valbetec.loggedout.api

import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import au.com.valbetec.data.model.api.request.PutUserDetailRequest
import au.com.valbetec.data.model.api.request.ReferralRequest
import au.com.valbetec.data.model.api.request.VerificationCodeRequest
import au.com.valbetec.data.model.user.UserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Sign-up and log-in calls made once the Firebase user exists (the "api" Retrofit, so they carry
 * its ID token).
 */
interface LoginService {
    /**
     * Returns the body directly, so a failed request shows up as an exception, not a status.
     */
    @GET("/v1/Users/detail")
    suspend fun getUserDetail(): UserResponse

    @POST("/v1/Users/signup/request")
    suspend fun requestEmailSignup(): Response<Unit>

    @PUT("/v1/Users/signup/confirm")
    suspend fun submitEmailVerificationCode(@Body emailVerificationCode: EmailVerificationCode): Response<Unit>

    @POST("/v1/Users/email/verification")
    suspend fun sendVerificationEmail(): Response<Unit>

    /**
     * Kotlin picks this or the v2 overload by the body's type: a BuPutUserDetailRequest goes to
     * v1.
     */
    @PUT("/v1/Users/detail")
    suspend fun putUserDetail(@Body userDetail: BuPutUserDetailRequest): Response<Unit>

    @PUT("/v2/Users/detail")
    suspend fun putUserDetail(@Body userDetail: PutUserDetailRequest): Response<Unit>

    /**
     * No Response wrapper, so a refused code reaches the caller as an exception.
     */
    @PUT("/v1/Auth/mobile/verify")
    suspend fun updateUserMobileVerificationCode(@Body request: VerificationCodeRequest)

    @POST("/v1/Referral")
    suspend fun submitReferralId(@Body request: ReferralRequest): Response<Unit>
}
