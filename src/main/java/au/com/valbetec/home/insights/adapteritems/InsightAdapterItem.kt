/*
 * Defines the row models that a RecyclerView adapter shows on one screen: balance, upcoming bills,
 * compare-and-save offers, a seasonal banner, a promotion, a sync error, categories, transactions
 * and section headers. Each nested data class extends ShimmerLoadingItem and supplies a layoutId
 * and an id. Each one's bind casts the generic binding to the class generated for its layout and
 * fills the views from its own data. Rows that can show a loading state also return their shimmer
 * container from getShimmerLayout. Rows that occur once use fixed ids, and repeated rows hash
 * their content, so rows with equal content share an id.
 */
package au.com.valbetec.home.insights.adapteritems

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.valbetec.MyApplication
import au.com.valbetec.R
import au.com.valbetec.data.categories.CompareSaveItem
import au.com.valbetec.data.categories.TransactionsItem
import au.com.valbetec.data.dashboard.CategoriesItem
import au.com.valbetec.data.dashboard.OverviewCard
import au.com.valbetec.data.dashboard.Promotion
import au.com.valbetec.data.dashboard.UpcomingBill
import adapters.BudgetViewHolder
import adapters.DashboardAdapter
import app.enums.lookup.TransactionCategoryIcons
import currency.CurrencyFormatter
import app.databinding2.AbstractRecyclerBinding
import app.databinding2.BaseActionRowBinding
import app.databinding2.BaseSyncErrorBinding
import app.databinding2.CardItemBinding
import app.databinding2.ImageOnlyBinding
import app.databinding2.LoadingStateBinding
import app.databinding2.SpendingRowBinding
import app.databinding2.ShimmerLoadingBinding
import app.databinding2.ShimmerTextBinding
import app.databinding2.TwoTextCardBinding
import dates.DateFormatter
import app.insights.InsightHeaderState
import app.insights.InsightHeaderStateEmpty
import app.insights.InsightHeaderStatePrimary
import app.settings.TextViewHelpers.capitalizeWords
import app.settings.TextViewHelpers.setAmountColored
import app.settings.TextViewHelpers.setCurrencyText
import resources.StringResources
import views.attachAdapter
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerConstraintLayout
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Seconds
import androidx.databinding.ViewDataBinding
import kotlin.math.abs

/**
 * Holds no state itself; it only groups the row types as nested data classes.
 */
class InsightAdapterItem {
    /**
     * Single balance row that shows the all-account cash balance through CurrencyFormatter and
     * reports the ShimmerTextBinding shimmer container for loading.
     */
    data class Overview(private val overviewCard: OverviewCard, override val isLoading: Boolean) :
        ShimmerLoadingItem() {
        override val layoutId: Int = R.layout.layout_spending_overview_element
        /**
         * A constant id, so this row keeps the same stable id whatever balance it carries; the
         * other constant ids below work the same way.
         */
        override val id: Long = 530115961

        override fun bind(bind: ViewDataBinding, holder: BudgetViewHolder) {
            // Smart cast: if the binding is not a ShimmerTextBinding this throws
            // ClassCastException before anything is bound, and every other row's cast behaves the
            // same.
            bind as ShimmerTextBinding
            super.bind(bind, holder)
            bind.textView.text =
                CurrencyFormatter.format(overviewCard.allAccountCashBalance)
        }

        override fun getShimmerLayout(bind: ViewDataBinding): ShimmerConstraintLayout {
            return (bind as ShimmerTextBinding).shimmerLayout
        }
    }

    /**
     * Row with a title above a horizontal list; each bill becomes an UpcomingBillItem that carries
     * this row's loading flag.
     */
    data class UpcomingBills(
        private val title: CharSequence,
        val bills: List<UpcomingBill>,
        override val isLoading: Boolean
    ) : ShimmerLoadingItem() {
        override val layoutId: Int = R.layout.layout_dashboard_horizontal_list_row

        override val id: Long = -2097609623

        override fun bind(bind: ViewDataBinding, holder: BudgetViewHolder) {
            bind as AbstractRecyclerBinding
            super.bind(bind, holder)

            bind.titleText.text = title
            bind.recyclerView.run {
                // An adapter already on the RecyclerView is reused, so rebinding a recycled row
                // only swaps the items instead of attaching a new adapter and layout manager.
                var adapter = adapter as? DashboardAdapter
                if (adapter == null) {
                    adapter = DashboardAdapter()
                    // RecyclerView rejects setHasStableIds once the adapter has observers, so it
                    // is set before attachAdapter; the inner rows then rely on
                    // UpcomingBillItem.id.
                    adapter.setHasStableIds(true)
                    attachAdapter(
                        adapter,
                        LinearLayoutManager(bind.root.context, LinearLayoutManager.HORIZONTAL, false)
                    )
                }
                // The whole list is passed again on each bind; an empty bills list leaves the
                // inner list empty.
                adapter.setItems(bills.map {
                    UpcomingBillItem(
                        it,
                        isLoading
                    )
                })
            }
        }

        /**
         * One bill card in the horizontal list, showing who is paid, the days until due, the
         * amount and a logo or category icon.
         */
        data class UpcomingBillItem(
            private val bill: UpcomingBill,
            override val isLoading: Boolean
        ) :
            ShimmerLoadingItem() {
            override val layoutId: Int = R.layout.layout_bill_row
            /**
             * Hashes the description followed by the day count, e.g. Rent and 3 hash "Rent3";
             * bills with the same description and days share an id, and a null description joins
             * as the text null.
             */
            override val id: Long = (bill.description + bill.daysToDueDate).hashCode().toLong()

            override fun bind(bind: ViewDataBinding, holder: BudgetViewHolder) {
                bind as ShimmerLoadingBinding
                super.bind(bind, holder)

                // Without a merchant name the description is shown instead
                val isEmpty = (bill.merchant?.isBlank() ?: true)
                bind.run {
                    if (isEmpty) {
                        // A null description becomes empty text; otherwise it is lowercased before
                        // capitalizeWords.
                        subtitleText.text = (bill.description ?: "").lowercase()
                            .capitalizeWords()
                    } else {
                        subtitleText.text = bill.merchant
                    }
                    // The plural form is picked by daysToDueDate and the same count is passed as
                    // the text argument, so 1 selects the singular form with "1".
                    amountText.text = amountText.resources.getQuantityString(
                        R.plurals.label_due_in, bill.daysToDueDate, bill.daysToDueDate.toString())
                    titleText.setCurrencyText(bill.amount)
                    iconView.run {
                        // An empty or null logo URL falls back to the icon for the bill's category
                        // code; otherwise Glide loads the logo into the same view.
                        if (TextUtils.isEmpty(bill.merchantLogoUrl)) {
                            setImageResource(TransactionCategoryIcons.iconResFor(bill.categoryCode))
                        } else {
                            Glide.with(iconView).load(bill.merchantLogoUrl).into(
                                    iconView
                                )
                        }
                    }
                }
            }

            override fun getShimmerLayout(bind: ViewDataBinding): ShimmerConstraintLayout {
                return (bind as ShimmerLoadingBinding).shimmerLayout
            }
        }
    }

    /**
     * Card of up to three offer bullets, one for each known CompareSaveItem, whose taps pass the
     * item to action.
     */
    data class CompareSave(
        val list: List<CompareSaveItem>,
        private val action: (CompareSaveItem) -> Unit
    ) : ShimmerLoadingItem() {
        override val layoutId: Int = R.layout.layout_spending_compare_save

        /**
         * The id is the list's hash, which depends on order, so the same items in the same order
         * give the same id; the action plays no part in it.
         */
        override val id: Long = list.hashCode().toLong()

        override fun bind(bind: ViewDataBinding, holder: BudgetViewHolder) {
            bind as CardItemBinding

            val context = bind.root.context
            // Only the entries present in the list are made visible and wired to the action.
            // Bullets whose entry is absent are hidden and have no tap listener.
            listOf(bind.bulletOne.root, bind.bulletTwo.root, bind.bulletThree.root).forEach {
                // Resetting first matters because bound views are reused: without it a bullet
                // shown for an earlier list would stay visible and tappable.
                it.visibility = View.GONE
                it.setOnClickListener(null)
            }
            // Each known item lights its own fixed bullet, so list order does not change bullet
            // order. A duplicate rebinds the same bullet, and any other value falls into the empty
            // else.
            list.forEach { item ->
                when (item) {
                    CompareSaveItem.ELECTRICITY_GAS -> {
                        bind.bulletOne.root.run {
                            visibility = View.VISIBLE
                            bind.bulletOne.textView.text =
                                context.getString(R.string.electricity_gas)
                            bind.bulletOne.iconView.setBackgroundResource(R.drawable.icon_energy)
                            // The listener receives this row, the item and a number that differs
                            // for each bullet.
                            setOnClickListener(CompareSaveClickListener(this@CompareSave, item, 2))
                        }
                    }
                    CompareSaveItem.INTERNET -> {
                        bind.bulletTwo.root.run {
                            visibility = View.VISIBLE
                            bind.bulletTwo.textView.text = context.getString(R.string.internet)
                            bind.bulletTwo.iconView.setBackgroundResource(R.drawable.icon_internet)
                            setOnClickListener(CompareSaveClickListener(this@CompareSave, item, 1))
                        }
                    }
                    CompareSaveItem.MOBILE_PLANS -> {
                        bind.bulletThree.root.run {
                            visibility = View.VISIBLE
                            bind.bulletThree.textView.text =
                                context.getString(R.string.mobile_plans)
                            bind.bulletThree.iconView.setBackgroundResource(R.drawable.sync_devices)
                            setOnClickListener(CompareSaveClickListener(this@CompareSave, item, 0))
                        }
                    }
                    else -> {}
                }
            }
        }
            // The handlers of the row's tap listener (CompareSaveClickListener): each hands its offer to the action.
        companion object {
            @JvmStatic fun onMobilePlansClicked(row: CompareSave, item: CompareSaveItem) = row.action(item)
            @JvmStatic fun onInternetClicked(row: CompareSave, item: CompareSaveItem) = row.action(item)
            @JvmStatic fun onElectricityClicked(row: CompareSave, item: CompareSaveItem) = row.action(item)
        }
    }

    /**
     * Banner whose image is picked from the header state and from whether a season event name
     * exists.
     */
    data class ChristmasBanner(val type: InsightHeaderState, val isSeasonEventNameExist: Boolean) : ShimmerLoadingItem() {
        override val layoutId: Int = R.layout.layout_make_it_rein_banner

        override val id: Long = type.hashCode().toLong()

        override fun bind(bind: ViewDataBinding, holder: BudgetViewHolder) {
            bind as ImageOnlyBinding
            super.bind(bind, holder)

            // Any header state not listed gives no drawable.
            val drawable: Int? = when(type) {
                InsightHeaderStatePrimary.INSTANCE -> {
                    if (isSeasonEventNameExist) R.drawable.mibeno_in_competition else null
                }
                InsightHeaderStatePrimary.DEFAULT -> {
                    if (isSeasonEventNameExist) R.drawable.mibeno_post_competition else null
                }
                InsightHeaderStateEmpty.INSTANCE -> {
                    if (!isSeasonEventNameExist) R.drawable.mibeno_pre_competition else null
                }
                else -> null
            }

            // When no drawable is picked, the existing background is left as it is rather than
            // cleared.
            drawable?.let { id ->
                bind.image.setBackgroundResource(id)
            }
        }
    }

    /**
     * Promotion card; a null promotion passes null to both texts, which TextView shows as empty.
     */
    data class PromotionItem(private val promotion: Promotion?) : ShimmerLoadingItem() {
        override val layoutId: Int = R.layout.layout_spending_promotion
        override val id: Long = -799212381

        override fun bind(bind: ViewDataBinding, holder: BudgetViewHolder) {
            bind as TwoTextCardBinding
            super.bind(bind, holder)

            bind.descriptionText.text = promotion?.message
            bind.titleText.text = promotion?.title

        }
    }

    /**
     * Sync failure row with a fixed title and a relative last-updated subtitle computed from two
     * date-time strings that DateTime parses.
     */
    data class SyncError(private val lastSyncLabel: String,val currentTimeUtc:String) : ShimmerLoadingItem() {
        override val layoutId: Int = R.layout.layout_sync_error
        override val id: Long = -1862160540

        override fun bind(bind: ViewDataBinding, holder: BudgetViewHolder) {
            bind as BaseSyncErrorBinding
            super.bind(bind,holder)

            bind.titleView.text = StringResources.getString(R.string.message_sync_failure_new)
            // Relative label for the time passed since the last sync
            bind.subtitleView.text = try {
                // An empty lastSyncLabel skips all parsing and gives an empty subtitle; a string
                // DateTime cannot parse throws, and the catch below also yields empty text.
                if(!lastSyncLabel.equals("")) {
                    val currentTime: DateTime = DateTime(currentTimeUtc)
                    val oldTime: DateTime = DateTime(lastSyncLabel)
                    // difInMinutes holds whole days. Joda truncates all four counts to whole
                    // units, so a 90-minute gap gives 0 days, 1 hour, 90 minutes and 5400 seconds.
                    var difInMinutes = Days.daysBetween(oldTime, currentTime).days.toLong()
                    val difInHours = Hours.hoursBetween(oldTime, currentTime).hours.toLong()
                    val difInHoursMinutes = Minutes.minutesBetween(oldTime, currentTime).minutes.toLong()
                    val difInHoursSeconds = Seconds.secondsBetween(oldTime, currentTime).seconds.toLong()

                    // Branches go from the largest unit down and the first match wins. At 30
                    // hours, days is 1, giving the yesterday label; at 50 hours, days is 2, giving
                    // the days label with 2.
                    if (difInHours >= 24) {
                        if (difInMinutes >= 2) {
                            val dynamicString =  MyApplication.appContext.getString(R.string.last_updated_days,difInMinutes.toString())
                            dynamicString
                        }else {
                            val dynamicString =  MyApplication.appContext.getString(R.string.last_updated_yesterday)
                            dynamicString
                        }
                    } else if (difInHours > 1) {
                        val dynamicString =  MyApplication.appContext.getString(R.string.label_updated_hrs_ago,difInHours.toString())
                        dynamicString
                    } else if (difInHours.toInt() == 1) {
                        val dynamicString =  MyApplication.appContext.getString(R.string.label_updated_hr_ago,difInHours.toString())
                        dynamicString
                    } else if (difInHoursMinutes in 2..59) {
                        val dynamicString =  MyApplication.appContext.getString(R.string.label_updated_mins_ago,difInHoursMinutes.toString())
                        dynamicString
                    } else if (difInHoursMinutes.toInt() == 1) {
                        val dynamicString =  MyApplication.appContext.getString(R.string.label_updated_one_min_ago)
                        dynamicString
                    } else if (difInHoursSeconds.toInt() == 0 || difInHoursSeconds.toInt() == 1) {
                        val dynamicString =  MyApplication.appContext.getString(R.string.label_updated_one_second_ago)
                        dynamicString
                    } else {
                        val dynamicString =  MyApplication.appContext.getString(R.string.label_updated_seconds_ago,difInHoursSeconds.toString())
                        dynamicString
                    }
                }else{
                    ""
                }
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Category row showing title, absolute amount, share of the total as a progress bar and the
     * category icon, with a ripple background that depends on the following row.
     */
    data class Category(val category: CategoriesItem, override val isLoading: Boolean) :
        ShimmerLoadingItem() {

        override val layoutId: Int = R.layout.layout_stats_category_row_item
        /**
         * The category id is the row id, so each category keeps its identity across rebinds.
         */
        override val id: Long = category.categoryId.toLong()


        override fun bind(bind: ViewDataBinding, holder: BudgetViewHolder) {
            bind as LoadingStateBinding
            super.bind(bind, holder)

            bind.primaryText.text = category.categoryTitle
            // The displayed amount is absolute, so a negative amount shows without a sign, while
            // the progress below uses the signed value.
            bind.secondaryText.text = CurrencyFormatter.format(abs(category.categoryAmount))
            // Share of the total as a percent, truncated by toInt; e.g. 25 of 200 gives 12.
            bind.progressBar.progress =
                ((category.categoryAmount * 100) / category.totalAmount).toInt()
            bind.image.setImageResource(TransactionCategoryIcons.iconResFor(category.categoryCode))

            // The foreground is cleared, then the ripple background is chosen by whether
            // the next row is a Category: mid when it is, bottom (the card's last row) otherwise.
            bind.root.apply {
                foreground = null
                if (holder.peekNext() is Category) {
                    setBackgroundResource(R.drawable.background_row_card_mid_ripple)
                } else {
                    setBackgroundResource(R.drawable.background_row_card_bottom_ripple)
                }
            }
        }

        override fun getShimmerLayout(bind: ViewDataBinding): ShimmerConstraintLayout {
            return (bind as LoadingStateBinding).shimmerLayout
        }
    }

    /**
     * Transaction row showing description, date, colored amount and category icon, with the same
     * next-row ripple rule as Category.
     */
    data class Transaction(val transaction: TransactionsItem, override val isLoading: Boolean) :
        ShimmerLoadingItem() {
        override val layoutId: Int = R.layout.layout_spending_row_item
        /**
         * Hashes the description followed by the merchant, so two transactions with that same pair
         * share an id even when date or amount differ.
         */
        override val id: Long = (transaction.description + transaction.merchant).hashCode().toLong()

        override fun bind(bind: ViewDataBinding, holder: BudgetViewHolder) {
            bind as SpendingRowBinding
            super.bind(bind, holder)

            bind.run {
                descriptionView.text = transaction.description.lowercase().capitalizeWords()
                dateView.text = DateFormatter.format(transaction.date)
                // Receives the signed amount, unlike Category, which formats the absolute value.
                amountView.setAmountColored(transaction.amount)

                iconView.apply {
                    // Made visible on every bind, so a reused view that had its icon hidden shows
                    // it again.
                    visibility = View.VISIBLE
                    setImageResource(TransactionCategoryIcons.iconResFor(transaction.categoryCode))
                }

                // for highlighting ripple same as category
                root.apply {
                    foreground = null
                    // Same rule as Category rows: mid ripple when the next row is a Transaction,
                    // bottom ripple otherwise.
                    if (holder.peekNext() is Transaction) {
                        setBackgroundResource(R.drawable.background_row_card_mid_ripple)
                    } else {
                        setBackgroundResource(R.drawable.background_row_card_bottom_ripple)
                    }
                }
            }
        }

        override fun getShimmerLayout(bind: ViewDataBinding): ShimmerConstraintLayout {
            // Here the shimmer container is transactionLayout, not a field named shimmerLayout as
            // in the other rows.
            return (bind as SpendingRowBinding).transactionLayout
        }
    }

    /**
     * Section header row; bind sets only the title text from title.
     */
    data class Header(val type: InsightAdapterItem.Header.Type, val title: CharSequence) :ShimmerLoadingItem() {
        /**
         * The id is the title's hash, so two headers with equal titles share an id whatever their
         * type.
         */
        override val id: Long = title.hashCode().toLong()

        override val layoutId: Int = R.layout.row_card_header

        override fun bind(bind: ViewDataBinding, holder: BudgetViewHolder) {
            bind as BaseActionRowBinding

            bind.titleView.run {
                text = title
            }
        }

        enum class Type { CATEGORY, TRANSACTION }
    }
}
