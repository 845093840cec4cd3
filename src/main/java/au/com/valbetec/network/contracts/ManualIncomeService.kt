package au.com.valbetec.network.contracts

import au.com.valbetec.data.finance.ManualIncomeAccountsResponse
import au.com.valbetec.data.finance.ManualIncomeRequest
import au.com.valbetec.data.finance.ManualIncomeStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Income the user states by hand: the linked accounts to pick a salary account from, and the
 * stated income.
 */
interface ManualIncomeService {
    @GET("/v1/Finances/manual-income/accounts")
    suspend fun getBankAccounts(): Response<ManualIncomeAccountsResponse>

    @POST("/v1/Finances/manual-income")
    suspend fun createManualIncome(@Body request: ManualIncomeRequest): Response<ManualIncomeStatusResponse>
}
