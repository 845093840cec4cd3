/*
 * Retrofit API whose one call posts a HooliBasiqRequest to a URL given per call, because @Url
 * overrides the base URL.
 */
package au.com.valbetec.debug.api

import au.com.valbetec.data.model.api.request.debug.HooliBasiqRequest
import au.com.valbetec.data.model.api.response.BankConnectionResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DebugBasiqService {

    @POST
    suspend fun connect(@Url url: String, @Body request: HooliBasiqRequest): BankConnectionResponse?

}
