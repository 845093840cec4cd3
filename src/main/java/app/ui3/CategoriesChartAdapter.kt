package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CategoriesBinding
import app.insights.CategoryClickListener
import au.com.valbetec.R
import au.com.valbetec.data.categories.CategoriesResponse
import au.com.valbetec.utils.enums.CategoriesCellType
import monthlychart.MonthlyChartViewHolder
import ui.recycler.CategoriesAdapter
import views.attachAdapter

/**
 * The money-spent list: the chart of the spending by month, then one card holding the categories.
 * This is kind 1 of the R8-merged app.ui3.CategoriesAdapter (left out: its kind 0 is the media
 * player's settings list); its ChartViewHolder is MonthlyChartViewHolder, its CategoryListAdapter
 * ui.recycler.CategoriesAdapter, its CategoriesCardViewHolder [CardHolder].
 */
class CategoriesChartAdapter(response: CategoriesResponse, private val listener: CategoryClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewPool = RecyclerView.RecycledViewPool()
    private val categories = response.categoryAmountStats.orEmpty().filterNotNull()
    private val months = response.monthAmountStatsResponse?.filterNotNull()

    // The chart and one categories card.
    override fun getItemCount() = 2

    override fun getItemViewType(position: Int) =
        if (position == 0) CategoriesCellType.CHART.ordinal else CategoriesCellType.CATEGORY.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == CategoriesCellType.CHART.ordinal)
            MonthlyChartViewHolder(DataBindingUtil.inflate(inflater, R.layout.layout_chart, parent, false))
        else CardHolder(DataBindingUtil.inflate(inflater, R.layout.layout_categories_card, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Without month stats the chart is left unbound.
        if (holder is MonthlyChartViewHolder) months?.let { holder.bindChart(it) }
        else (holder as CardHolder).binding.recyclerView.run {
            attachAdapter(CategoriesAdapter(listener, false, categories), null)
            setRecycledViewPool(viewPool)
        }
    }

    class CardHolder(val binding: CategoriesBinding) : RecyclerView.ViewHolder(binding.root)
}
