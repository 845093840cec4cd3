/*
 * Retrofit contract for linking calls: soft linking, then requesting a code by partnerUserId and
 * verifying it. Only softLinking sends X-Api-Version: 4. Each call returns the whole Response, so
 * HTTP failures reach the caller as status codes, not exceptions.
 */
package au.com.valbetec.network.services

import au.com.valbetec.data.evreto.EvreToRequest
import au.com.valbetec.data.evreto.EvreToVerificationRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface EvreToService {
    @POST("/Linking")
    @Headers("X-Api-Version: 4")
    suspend fun softLinking(@Body input: EvreToRequest): Response<ResponseBody>

    @GET("/linking/verify")
    suspend fun requestCode(@Query("partnerUserId") id: String): Response<Unit>

    @POST("/linking/verify")
    suspend fun verifyCode(@Body input: EvreToVerificationRequest): Response<Unit>
}
