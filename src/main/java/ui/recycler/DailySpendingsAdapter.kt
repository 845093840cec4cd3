/*
 * Lists days of spending. Each day is a card showing its formatted date and a nested list of that
 * day's transactions. When showChart is set, a chart row built from chartData comes first.
 * getItemViewType marks row 0 as CHART only when showChart is set, and onCreateViewHolder inflates
 * either the chart or a day card by that type. onBindViewHolder then shifts day positions down by
 * one past the chart. Each bind creates a new TransactionsAdapter, using the shared click listener
 * and the showIcons flag, and attaches it to the card's inner list.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.data.categories.DailyTransactionsItem
import au.com.valbetec.data.categories.MonthAmountStatsResponseItem
import au.com.valbetec.utils.enums.CategoriesCellType
import app.databinding2.BarChartBinding
import app.databinding2.SpendingCategoriesBinding
import dates.DateFormatter
import app.insights.CategoryClickListener
import monthlychart.MonthlyChartViewHolder
import androidx.databinding.DataBindingUtil
import views.attachAdapter

class DailySpendingsAdapter(
    val dailySpendings: List<DailyTransactionsItem>,
    val chartData: List<MonthAmountStatsResponseItem>?,
    val itemClickListener: CategoryClickListener,
    val showChart: Boolean,
    val showIcons: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return if (showChart)
            // Adds one row for the chart; for example, 5 days give 6 rows.
            dailySpendings.size + 1
        else
            dailySpendings.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == CategoriesCellType.CHART.ordinal) {
            (holder as MonthlyChartViewHolder).run {
                // When chartData is null, the chart holder is left unbound.
                if (chartData != null) {
                    this.bindChart(chartData)
                }
            }
        } else {
            // With the chart shown, row 0 is the chart and the days start at row 1
            val item = if (showChart)
                dailySpendings[position - 1]
            else
                dailySpendings[position]
            with(holder as CategoriesDetailsViewHolder) {
                binding.run {
                    // A null transaction list is replaced by an empty one, so the card still shows
                    // its date with no rows beneath it.
                    val transactionsList = TransactionsAdapter(
                        item.transactions ?: emptyList(),
                        itemClickListener, showIcons
                    )
                    // The date is written as the text of the row's text view.
                    spendingRow.textView.text = DateFormatter.format(item.date)
                    categoriesList.attachAdapter(
                        transactionsList, null
                    )
                }
            }
        }
    }

    /**
     * With showChart set, positions 0, 1 and 2 map to CHART, CATEGORY and CATEGORY. Without it,
     * every position is CATEGORY.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showChart)
            if (position == 0)
                CategoriesCellType.CHART.ordinal
            else
                CategoriesCellType.CATEGORY.ordinal
        else
            CategoriesCellType.CATEGORY.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == CategoriesCellType.CHART.ordinal) {
            val binding: BarChartBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_chart,
                parent,
                false
            )
            return MonthlyChartViewHolder(binding)
        } else {
            val binding: SpendingCategoriesBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.layout_categories_details_card, parent,
                false
            )
            return CategoriesDetailsViewHolder(binding)
        }
    }
}
