package app.insights

import app.databinding2.RecyclerAppbarBinding
import au.com.valbetec.data.categories.CategoriesResponse
import ui.recycler.CategoriesAdapter
import views.attachAdapter
import kotlin.coroutines.Continuation

/**
 * The money-spent list (written from its caller, InsightCategoriesListFragment): each category the
 * spending holds, a tap opening its details.
 */
class CategoriesStateCollector(
    private val binding: RecyclerAppbarBinding,
    private val listener: CategoryClickListener,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CategoriesResponse) -> Unit {
    override suspend fun invoke(categories: CategoriesResponse) =
        binding.recyclerView.attachAdapter(CategoriesAdapter(listener, null, categories.categoryAmountStats.orEmpty().filterNotNull()), null)
}
