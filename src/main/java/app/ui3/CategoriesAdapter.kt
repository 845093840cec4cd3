/*
 * Serves one of two unrelated lists from the same adapter, and the secondary constructor used
 * picks which one by setting kind. Kind 0 is a settings menu for a PlayerControlView, built from
 * parallel arrays of titles, subtitles and icons. Kind 1 is a two-row screen: a chart row, then a
 * card that holds its own nested category list. The untyped fields are cast back to the right
 * types in each method, so those casts only hold for the kind the constructor set. In kind 0,
 * setLabel fills subtitles that start empty.
 */
package app.ui3

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.data.categories.CategoriesResponse
import au.com.valbetec.utils.enums.CategoriesCellType
import androidx.databinding.DataBindingUtil
import cards.CategoriesCardViewHolder
import cards.CategoryListAdapter
import charts.ChartViewHolder
import databinding.LayoutCategoriesCardBinding
import databinding.LayoutChartBinding
import app.insights.CategoryClickListener
import media.BasePlayer
import recyclerutils.RecyclerViews

/**
 * The primary constructor is private, so only the two secondary constructors below can pair a kind
 * with its matching field types, and every cast in this class relies on that pairing.
 */
class CategoriesAdapter private constructor(
    val kind: Int,
    val dataSource: Any,
    val dataBuffer: Any,
    val dataBuffer2: Any?,
    val aListItems: Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * In kind 1, position 0 is the chart and every other position is a category card; since
     * getItemCount returns 2 there, position 1 is the only card. In kind 0, every row has view
     * type 0.
     */
    override fun getItemViewType(position: Int): Int =
        when (kind) {
            1 -> {
                if (position == 0) {
                    CategoriesCellType.CHART.ordinal
                } else {
                    CategoriesCellType.CATEGORY.ordinal
                }
            }

            else -> {
                0
            }
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (kind) {
            // Kind 0 ignores viewType and inflates each row with the context of the control view
            // held in aListItems, not the parent's context.
            0 ->
                SettingViewHolder(
                    (aListItems as PlayerControlView),
                    (LayoutInflater.from(aListItems.context))
                        .inflate(R.layout.exo_styled_settings_list_item, parent, false),
                )

            else -> {
                // Kind 1 picks the layout from the view type that getItemViewType gave for the
                // position.
                if (viewType == CategoriesCellType.CHART.ordinal) {
                    ChartViewHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.layout_chart,
                            parent,
                            false,
                        ) as LayoutChartBinding,
                    )
                } else {
                    CategoriesCardViewHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.layout_categories_card,
                            parent,
                            false,
                        ) as LayoutCategoriesCardBinding,
                    )
                }
            }
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (kind) {
            1 -> {
                if (getItemViewType(position) == CategoriesCellType.CHART.ordinal) {
                    holder as ChartViewHolder
                    // If there are no month stats, the chart holder is left unbound.
                    val monthStats = aListItems as List<*>?
                    monthStats?.let {
                        holder.bind(it)
                    }
                } else {
                    holder as CategoriesCardViewHolder
                    // A new nested adapter is built on every bind, and it gets an empty list when
                    // the category stats are null.
                    val adapter =
                        CategoryListAdapter(
                            dataSource as CategoryClickListener,
                            false,
                            (dataBuffer2 as List<*>?) ?: emptyList<Any>(),
                        )
                    // One pool is created in the kind 1 constructor and shared, so nested lists
                    // can reuse each other's views.
                    val viewPool = dataBuffer as RecyclerView.RecycledViewPool
                    // This throws if the binding has no recyclerView.
                    val recyclerView = holder.binding.recyclerView!!
                    RecyclerViews.setup(recyclerView, adapter, null)
                    recyclerView.setRecycledViewPool(viewPool)
                }
            }

            else -> {
                // Rows that are not available get no space in the list.
                if (isItemEnabled(position)) {
                    holder.itemView.layoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                } else {
                    holder.itemView.layoutParams =
                        RecyclerView.LayoutParams(
                            0,
                            0,
                        )
                }
                // All three arrays are read at the same position, so each must be at least as long
                // as the title array, which sets the row count.
                val title = dataSource as Array<String>
                val subtitle = dataBuffer as kotlin.Array<String?>
                val icon = dataBuffer2 as Array<Drawable?>
                holder as SettingViewHolder
                holder.mainTextView.text = title[position]
                holder.subTextView.run {
                    // A null subtitle hides the line; every subtitle is null until setLabel fills
                    // that index.
                    if (subtitle[position] == null) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = subtitle[position]
                    }
                }
                holder.iconView.run {
                    // A null icon hides the image view.
                    if (icon[position] == null) {
                        visibility = View.GONE
                    } else {
                        setImageDrawable(icon[position])
                    }
                }
            }
        }
    }

    /**
     * Kind 0 uses the position itself as the item id, so row 2 has id 2.
     */
    override fun getItemId(position: Int): Long =
        when (kind) {
            1 -> {
                super.getItemId(position)
            }

            else -> {
                position.toLong()
            }
        }

    /**
     * Builds the kind 0 settings menu: subtitles start as an all-null array as long as the titles,
     * and the control view goes into aListItems.
     */
    constructor(
        controlView: PlayerControlView,
        dataSource: Array<String>,
        aArrayIcon: Array<Drawable?>,
    ) : this(
        kind = 0,
        dataSource = dataSource,
        dataBuffer = arrayOfNulls<String>(dataSource.size),
        dataBuffer2 = aArrayIcon,
        aListItems = controlView,
    )

    /**
     * Builds the kind 1 screen: the listener, a new view pool, the category stats for the nested
     * list and the month stats for the chart.
     */
    constructor(
        aMonthAmountStatsResponse: CategoriesResponse,
        listener: CategoryClickListener,
    ) : this(
        kind = 1,
        dataSource = listener,
        dataBuffer = RecyclerView.RecycledViewPool(),
        dataBuffer2 = aMonthAmountStatsResponse.getCategoryAmountStats(),
        aListItems = aMonthAmountStatsResponse.getMonthAmountStatsResponse(),
    )

    /**
     * Writes one subtitle slot. This only works in kind 0, where the cast holds, and throws if
     * index is out of range. It does not notify the adapter, so the row keeps its old text until
     * it is bound again.
     */
    fun setLabel(
        index: Int,
        label: String,
    ) {
        (dataBuffer as kotlin.Array<String?>)[index] = label
    }

    /**
     * Decides whether a kind 0 row is enabled. With no player, every row is disabled. Row 0 needs
     * command 13, row 1 needs both 30 and 29, and any other row is always enabled. It casts
     * aListItems, so it is only valid in kind 0.
     */
    fun isItemEnabled(i: Int): Boolean {
        val controlView = aListItems as PlayerControlView
        if (controlView.player == null) {
            return false
        }
        if (i != 0) {
            if (i != 1) {
                return true
            }
            return (controlView.player as BasePlayer).isCommandAvailable(30) &&
                (controlView.player as BasePlayer).isCommandAvailable(29)
        }
        return (controlView.player as BasePlayer).isCommandAvailable(13)
    }

    /**
     * Kind 1 always shows exactly the chart and one card.
     */
    override fun getItemCount(): Int =
        when (kind) {
            1 -> {
                2
            }

            else -> {
                (dataSource as Array<String>).size
            }
        }
}
