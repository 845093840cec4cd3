/*
 * Turns the Insight state into the spending screen's row list and hands it to the dashboard
 * adapter. Each state emission stops a running pull-to-refresh spinner unless the session is
 * ready. Then, only when an overview is present, it builds rows in a fixed order: notification,
 * sync warning, promotion, overview card, compare-and-save, banner, upcoming bills, then the
 * category and transaction sections, each under its own header. Every row that takes a loading
 * flag gets the same shimmer value, so those rows load together. When the overview is null, the
 * adapter keeps whatever it showed before.
 */
package app.insights

import adapters.DashboardAdapter
import app.budget.UniqueDescriptiveID
import app.databinding2.RefreshListBinding
import resources.StringResources
import au.com.valbetec.R
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.home.insights.InsightViewModel
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours

class InsightSpendingStateMapper(
        private val binding: RefreshListBinding,
        private val adapter: DashboardAdapter,
        private val fragment: InsightSpendingFragment
) : suspend (InsightViewModel.State) -> Unit {

    override suspend fun invoke(state: InsightViewModel.State) {
        val swipeLayout = binding.refreshLayout
        // This only switches the spinner off, never on: a running refresh keeps spinning while the
        // session is ready and stops once it is not.
        if (swipeLayout.isRefreshing) {
            swipeLayout.isRefreshing = state.session.isReady
        }
        val response = state.overview

        if (response != null) {

            // Rows show the loading shimmer while the session is ready but the overview has not
            // been fetched yet; the other combinations show real content.
            val showShimmer = state.session.isReady && state.overviewFetched.not()
            val notification = state.notification
            val isCompareSaveBannerEnabled = state.isCompareSaveBannerEnabled
            val mibeNo = state.mibeNo
            val compareSaveList = state.compareSaveList
            val onCsItemClick = InsightActionHandler(fragment, 0)

            val adapterItems = mutableListOf<UniqueDescriptiveID>()

            // The notification is added first, so it sits above every other row.
            notification?.let { adapterItems += AppNotificationAdapterItem(it) }

            response.run {
                val syncTime = lastSuccessfulUpdatedAtUtc

                val currTime = currentDateTimeUtc

                // The stale-sync check needs both timestamps; if either is missing, no warning row
                // is added.
                if (syncTime != null && currTime != null) {
                    // Hours since the last successful sync; 0 when it cannot be worked out
                    val lastSyncedHours = if (syncTime != "") {
                        // A timestamp that DateTime cannot parse lands in the catch and counts as
                        // 0 hours, which suppresses the warning.
                        try {
                            val currentDate = DateTime(currTime)
                            val syncDate = DateTime(syncTime)
                            Days.daysBetween(syncDate, currentDate)
                            Hours.hoursBetween(syncDate, currentDate).hours
                        } catch (e: Exception) {
                            0
                        }
                    } else 0

                    // hoursBetween counts whole hours. A sync 30 hours before the current time
                    // gives 30 and adds the warning. A gap of 23 hours 59 minutes gives 23 and
                    // adds nothing. A sync later than the current time gives a negative value and
                    // also adds nothing.
                    if (lastSyncedHours >= 24) {
                        adapterItems += InsightAdapterItem.SyncError(syncTime, currTime)
                    }
                }

                response.promotion?.let {
                    adapterItems += InsightAdapterItem.PromotionItem(it)
                }

                overviewCard?.let {
                    adapterItems += InsightAdapterItem.Overview(
                            overviewCard = it,
                            isLoading = showShimmer
                    )
                }

                // The compare-and-save row needs both the feature switch and at least one entry;
                // every entry's click goes through the one handler built above.
                if (isCompareSaveBannerEnabled && compareSaveList.isNotEmpty()) {
                    adapterItems += InsightAdapterItem.CompareSave(
                            list = compareSaveList,
                            action = onCsItemClick
                    )
                }
                // This is true for any season event name with at least one character; null and
                // empty both give false.
                val isChristmas = this@run.seasonEventName.orEmpty().isNotEmpty()

                // mibeNo.first gates the banner and mibeNo.second picks its type; both come from
                // loadChristmasBanner in the view model.
                if (mibeNo.first) {
                    adapterItems += InsightAdapterItem.ChristmasBanner(
                            type = mibeNo.second, isSeasonEventNameExist = isChristmas
                    )
                }

                // The non-null assertion below relies on this check having ruled out null.
                if (upcomingBills.isNullOrEmpty().not()) {
                    adapterItems += InsightAdapterItem.UpcomingBills(
                            title = StringResources.getString(R.string.title_upcoming_bills),
                            bills = upcomingBills!!,
                            isLoading = showShimmer
                    )
                }

                // The header goes in only when there is at least one category, and each category
                // then becomes its own row below it.
                if (topCategoriesAmount.isNullOrEmpty().not()) {
                    adapterItems += InsightAdapterItem.Header(
                            InsightAdapterItem.Header.Type.CATEGORY,
                            StringResources.getString(R.string.title_money_spent)
                    )

                    adapterItems +=
                            topCategoriesAmount!!.map { category ->
                                InsightAdapterItem.Category(
                                        category = category,
                                        isLoading = showShimmer
                                )
                            }
                }

                if (recentTransactions.isNullOrEmpty().not()) {
                    adapterItems += InsightAdapterItem.Header(
                            InsightAdapterItem.Header.Type.TRANSACTION,
                            StringResources.getString(R.string.label_recent_transactions)
                    )

                    adapterItems +=
                            recentTransactions!!.map { transaction ->
                                InsightAdapterItem.Transaction(
                                        transaction = transaction,
                                        isLoading = showShimmer
                                )
                            }
                }

                // The order in which rows were appended above is the order handed to the adapter.
                adapter.submitItems(adapterItems)
            }
        }
    }
}
