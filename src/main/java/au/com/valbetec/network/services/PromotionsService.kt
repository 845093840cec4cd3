/*
 * Active campaigns are fetched directly, which throws on an HTTP error. Apply and confirm take the
 * same PromotionRequest and return Response for status checks; confirm yields no body.
 */
package au.com.valbetec.network.services

import au.com.valbetec.data.promotion.PromotionRequest
import au.com.valbetec.data.promotion.PromotionResponse
import au.com.valbetec.data.promotion.PromotionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PromotionsService {
    @GET("/v1/Campaign/active")
    suspend fun getPromotions(): PromotionsResponse

    @POST("/v1/Campaign/apply")
    suspend fun applyPromotion(@Body request: PromotionRequest): Response<PromotionResponse>

    @POST("/v1/Campaign/confirm")
    suspend fun confirmPromotion(@Body request: PromotionRequest): Response<Unit>
}
