/*
 * Attaches click handling to one insights list row. The view type given at construction decides
 * which binding and adapter item types the two arguments are cast to. Each branch turns a view's
 * clicks into a flow with ViewUtils.clicks and passes that flow, with an action object, to
 * fragment.launchCollect. If the binding or item does not match the view type, the cast throws
 * before anything is collected.
 */
package app.insights

import app.core.ViewUtils
import app.databinding2.BaseActionRowBinding
import app.databinding2.CardItemBinding
import app.databinding2.ImageOnlyBinding
import app.databinding2.LoadingStateBinding
import app.databinding2.SpendingRowBinding
import app.databinding2.TwoTextCardBinding
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.Category
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.ChristmasBanner
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.CompareSave
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.Header
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.PromotionItem
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem.Transaction

class InsightItemClickBinder(
    private val fragment: InsightSpendingFragment,
    private val viewType: Int
) : (Any, Any) -> Unit {
    override operator fun invoke(viewBinding: Any, item: Any) {
        when (viewType) {
            // Header rows react only to clicks on the action button, not on the whole row, and
            // pass the header item to InsightHeaderTapAction.
            4 -> {
                val binding = viewBinding as BaseActionRowBinding
                val headerItem = item as Header
                fragment.launchCollect(
                    InsightHeaderTapAction(headerItem, fragment, null),
                    ViewUtils.clicks(binding.actionButton)
                )
            }
            // A tap anywhere on a promotion card starts SpendingDataReloadAction, which receives
            // the fragment but not the promotion item.
            3 -> {
                val binding = viewBinding as TwoTextCardBinding
                val promotionItem = item as PromotionItem
                fragment.launchCollect(SpendingDataReloadAction(fragment, null), ViewUtils.clicks(binding.root))
            }
            // A tap on the Christmas banner image passes that banner item to
            // ChristmasBannerTapAction.
            2 -> {
                val binding = viewBinding as ImageOnlyBinding
                val bannerItem = item as ChristmasBanner
                fragment.launchCollect(ChristmasBannerTapAction(bannerItem, fragment, null), ViewUtils.clicks(binding.root))
            }
            // A compare-save card tap starts BillSwitchingBannerTapAction, which receives only the
            // fragment.
            1 -> {
                val binding = viewBinding as CardItemBinding
                val compareSaveItem = item as CompareSave
                fragment.launchCollect(BillSwitchingBannerTapAction(fragment, null), ViewUtils.clicks(binding.root))
            }
            // A tap on a transaction row passes that transaction to TransactionTapAction.
            0 -> {
                val binding = viewBinding as SpendingRowBinding
                val transactionItem = item as Transaction
                fragment.launchCollect(TransactionTapAction(fragment, transactionItem), ViewUtils.clicks(binding.root))
            }
            else -> {
                val binding = viewBinding as LoadingStateBinding
                val categoryItem = item as Category
                fragment.launchCollect(InsightCategoryTapAction(fragment, categoryItem, null), ViewUtils.clicks(binding.root))
            }
        }
    }
}
