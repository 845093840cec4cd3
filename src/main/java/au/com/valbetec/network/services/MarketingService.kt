/*
 * The GET and POST share one path, one reading events and the other submitting a guess. Both
 * return Response, so callers check the status themselves.
 */
package au.com.valbetec.network.services

import au.com.valbetec.data.events.GuessRequest
import au.com.valbetec.data.events.MarketingEvents
import au.com.valbetec.data.events.SubmitReindeerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MarketingService {
    @GET("/v1/Marketing/events")
    suspend fun getMarketingEvents(): Response<MarketingEvents>

    @POST("/v1/Marketing/events")
    suspend fun submitMibeNoGuess(
        @Body guessRequest: GuessRequest
    ): Response<SubmitReindeerResponse>
}
