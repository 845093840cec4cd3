package au.com.valbetec.network.contracts

import au.com.valbetec.data.budget.BudgetResponse
import au.com.valbetec.data.budget.NewBudgetRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The user's budget. getBudgeting answers 204 while no budget is set up. saveBudgeting throws on a refusal (its
 * caller reads no answer and runs it as a request, which takes the failure).
 */
interface BudgetService {
    @GET("/v1/Budgets")
    suspend fun getBudgeting(): Response<BudgetResponse>

    @POST("/v1/Budgets")
    suspend fun saveBudgeting(@Body request: NewBudgetRequest)
}
