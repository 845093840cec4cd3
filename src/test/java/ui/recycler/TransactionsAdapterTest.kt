/*
 * Builds the adapter over one item with a listener that records only transaction taps, creates and
 * binds position 0 through the adapter's own calls, reads the row's binding views, then clicks the
 * row and expects exactly that item to be recorded.
 */
package ui.recycler

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.insights.CategoryClickListener
import au.com.valbetec.data.dashboard.CategoriesItem
import au.com.valbetec.data.categories.TransactionsItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transactions list row: the description re-cased word by word, the date and amount formatted, a tap handed on. */
@RunWith(RobolectricTestRunner::class)
class TransactionsAdapterTest {

    @Test
    fun rowShowsTheTransactionAndHandsATapOn() {
        // The inputs exercise the formatting: the mixed-case words come back as Coffee Shop
        // Sydney, the ISO date as 15 Mar 2025, and -12.5 with two decimals as -$12.50.
        val item = TransactionsItem(date = "2025-03-15", amount = -12.5, description = "COFFEE shop sydney", categoryCode = "eating-out")
        val tapped = mutableListOf<TransactionsItem>()
        val adapter = TransactionsAdapter(listOf(item), object : CategoryClickListener {
            // A category tap is ignored, so only the transaction callback can fill tapped.
            override fun onCategoryClick(item: CategoriesItem) {}
            override fun onTransactionCategoryClick(item: TransactionsItem) { tapped += item }
        }, showIcons = true)

        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        val row = (holder as SpendingRowViewHolder).binding

        assertEquals("Coffee Shop Sydney", row.descriptionView.text.toString())
        assertEquals("15 Mar 2025", row.dateView.text.toString())
        assertEquals("-$12.50", row.amountView.text.toString())
        holder.itemView.performClick()
        assertEquals(listOf(item), tapped)
    }
}
