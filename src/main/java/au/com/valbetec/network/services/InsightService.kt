/*
 * Read-only spending-insight endpoints under /v1/Spending. Each returns its parsed body directly,
 * so any non-2xx status surfaces as a thrown exception.
 */
package au.com.valbetec.network.services

import au.com.valbetec.data.categories.CategoriesResponse
import au.com.valbetec.data.categories.CategoryDetailsResponse
import au.com.valbetec.data.categories.DailyTransactionsItem
import au.com.valbetec.data.dashboard.OverviewResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface InsightService {
    @GET("/v1/Spending/overview")
    suspend fun getOverview(): OverviewResponse

    @GET("/v1/Spending/categories")
    suspend fun getCategories(): CategoriesResponse

    /**
     * Retrofit inserts categoryId as a single path segment and URL-encodes it.
     */
    @GET("/v1/Spending/categories/{id}")
    suspend fun getCategoryDetails(@Path("id") categoryId: String): CategoryDetailsResponse

    @GET("/v1/Spending/transactions")
    suspend fun getTransactions(): List<DailyTransactionsItem>
}
