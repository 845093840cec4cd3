package app.insights

import app.databinding2.RecyclerAppbarBinding
import au.com.valbetec.data.categories.CategoryDetailsResponse
import ui.recycler.DailySpendingsAdapter
import views.attachAdapter
import kotlin.coroutines.Continuation

/**
 * A category's details (written from its caller, InsightCategoryDetailsFragment): the monthly chart,
 * then its transactions by day.
 */
class CategoryDetailsCollectAction(
    private val binding: RecyclerAppbarBinding,
    private val listener: CategoryClickListener,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CategoryDetailsResponse) -> Unit {
    override suspend fun invoke(details: CategoryDetailsResponse) = binding.recyclerView.attachAdapter(
        DailySpendingsAdapter(details.dailyTransactions, details.monthAmountStatsResponse?.filterNotNull(), listener, true, false), null)
}
