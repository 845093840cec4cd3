/*
 * Retrofit contract for bank-connection calls where each call passes its full address through
 * @Url, which overrides the client's base URL. The two connect overloads differ by verb: POST
 * sends user bank data, while GET sends no body and returns an IxlaRexResponse.
 */
package au.com.valbetec.network.contracts

import au.com.valbetec.data.basiq.IxlaRexUserInput
import au.com.valbetec.data.basiq.BankUserDataInput
import au.com.valbetec.data.model.api.response.BankConnectionResponse
import au.com.valbetec.data.model.api.response.IxlaRexResponse
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface BasiqConnectionService {
    @POST
    suspend fun connect(
        @Url url: String,
        @Body request: BankUserDataInput
    ): BankConnectionResponse

    @GET
    suspend fun connect(
        @Url url: String,
    ): IxlaRexResponse

    /**
     * Wrapped in Response, so an HTTP error status is returned for the caller to check rather than
     * thrown.
     */
    @POST
    suspend fun verifyMFA(
        @Url url: String,
        @Body request: IxlaRexUserInput
    ): Response<JSONObject>
}
