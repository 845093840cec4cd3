package app.insights

import app.databinding2.RecyclerAppbarBinding
import au.com.valbetec.data.categories.CategoriesResponse
import app.ui3.CategoriesChartAdapter
import views.attachAdapter
import kotlin.coroutines.Continuation

/**
 * The money-spent list (written from its caller, InsightCategoriesListFragment): the spending by
 * month's chart over each category the spending holds, a tap opening its details.
 */
class CategoriesStateCollector(
    private val binding: RecyclerAppbarBinding,
    private val listener: CategoryClickListener,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CategoriesResponse) -> Unit {
    override suspend fun invoke(categories: CategoriesResponse) =
        binding.recyclerView.attachAdapter(CategoriesChartAdapter(categories, listener), null)
}
