/*
 * Referral details are read with GET. Submitting a referral link posts a body, returns nothing and
 * throws on an HTTP error.
 */
package au.com.valbetec.network.services

import au.com.valbetec.data.referral.Referral
import au.com.valbetec.data.referral.ReferralLinkRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReferralService {
    @GET("/v1/Referral")
    suspend fun getReferralDetail(): Referral

    @POST("/v1/Referral/referral-link")
    suspend fun submitReferralLink(@Body referralLinkrequest: ReferralLinkRequest)
}
