/*
 * Declares the signed-in user's Retrofit calls. Calls typed Response hand back the status for the
 * caller to read, such as material-change or delete. Calls with no return type, such as both
 * detail updates, the basiq update and the onboarding journey, throw on a non-2xx answer.
 */
package au.com.valbetec.network.contracts

import au.com.valbetec.data.basiq.UserActionResponse
import au.com.valbetec.data.lending.FeedbackRequest
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.data.model.api.request.PutUserDetailRequest
import au.com.valbetec.data.model.user.Agreement
import au.com.valbetec.data.model.user.MaterialChangeResponse
import au.com.valbetec.data.model.user.UserResponse
import au.com.valbetec.data.user.NotificationsResponse
import au.com.valbetec.data.user.OnBoardingJourneyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The signed-in user: details, the actions and notifications the server asks of them, agreements,
 * feedback, the onboarding journey and deleting the account.
 */
interface UserService {
    @GET("/v1/Users/detail")
    suspend fun getUserDetails(): UserResponse

    /**
     * Same path and body as LoginService's v1 detail update, but it throws on a refusal where that
     * call returns the status.
     */
    @PUT("/v1/Users/detail")
    suspend fun putUserDetailV1(@Body userDetail: BuPutUserDetailRequest)

    /**
     * The version is picked by the method's name here, not by overloading.
     */
    @PUT("/v2/Users/detail")
    suspend fun putUserDetailV2(@Body userDetail: PutUserDetailRequest)

    /**
     * A PUT with no body; the path alone names the request.
     */
    @PUT("/v2/Users/basiq")
    suspend fun putBasiqDetail()

    @GET("/v1/Users/actions")
    suspend fun getUserActions(): UserActionResponse

    @GET("/v1/Users/notifications")
    suspend fun getNotifications(): NotificationsResponse

    /**
     * Wrapped in Response so the caller can tell the status apart before reading any body.
     */
    @GET("/v1/Users/material-change")
    suspend fun getMaterialChange(): Response<MaterialChangeResponse>

    @POST("/v1/Users/agreements")
    suspend fun submitAgreementAcceptance(@Body agreement: Agreement): Response<Unit>

    @POST("/v1/Users/feedback")
    suspend fun submitReview(@Body request: FeedbackRequest): Response<Unit>

    @PUT("/v1/Users/onboarding-journey")
    suspend fun updateOnboardingJourney(@Body request: OnBoardingJourneyRequest)

    /**
     * The caller must check the status itself, since a refusal comes back as a Response, not an
     * exception.
     */
    @DELETE("/v1/Users")
    suspend fun deleteAccount(): Response<Unit>
}
