/*
 * Adds spacing around insights list items based on the type of the adapter item at each child's
 * position. Category and transaction rows get side insets, headers get top spacing, and promotion
 * and Christmas banner items take all three insets from the fragment. Any other item, or a
 * position with no item, keeps the default zero offsets.
 */
package app.insights

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.Category
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.ChristmasBanner
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.Header
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.PromotionItem
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.Transaction
import au.com.valbetec.home.insights.adapteritems.ShimmerLoadingItem
import adapters.DashboardAdapter

class InsightItemDecoration(
    private val adapter: DashboardAdapter,
    private val edgeSpacing: Int,
    private val headerSpacing: Int,
    private val fragment: InsightSpendingFragment
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For a view that is being removed, this returns RecyclerView.NO_POSITION (-1), and
        // getOrNull turns that into null.
        val position = parent.getChildAdapterPosition(view)
        // The safe cast gives null for items that are not ShimmerLoadingItem. No branch then
        // matches, so outRect stays unchanged.
        val item = adapter.items.getOrNull(position) as? ShimmerLoadingItem
        when {
            item is Category || item is Transaction -> {
                outRect.left = edgeSpacing
                outRect.right = edgeSpacing
            }
            // Headers get only top spacing, with no side insets.
            item is Header -> outRect.top = headerSpacing
            item is PromotionItem || item is ChristmasBanner -> {
                // Banner-style items read their left, right and top insets from
                // fragment.lazyCoordinator each time, converted with toInt.
                outRect.left = fragment.lazyCoordinator.toInt()
                outRect.right = fragment.lazyCoordinator.toInt()
                outRect.top = fragment.lazyCoordinator.toInt()
            }
        }
    }
}
