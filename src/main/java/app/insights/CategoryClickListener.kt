package app.insights

import au.com.valbetec.data.categories.TransactionsItem
import au.com.valbetec.data.dashboard.CategoriesItem

/**
 * Taps on a spending category row and on a transaction row of the insights lists.
 */
interface CategoryClickListener {
    fun onCategoryClick(item: CategoriesItem)

    fun onTransactionCategoryClick(item: TransactionsItem)
}
