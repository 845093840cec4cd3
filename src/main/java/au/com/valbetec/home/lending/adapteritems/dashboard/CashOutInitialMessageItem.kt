/*
 * Fills a vertical container with one congratulatory message per product offer, each quoting that
 * product's maximum amount. The offers are ordered with IndexedSelector(13), and an "or" row is
 * placed between consecutive offers. The container is emptied on every bind, so the views always
 * match the current productSettings.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard

import androidx.databinding.ViewDataBinding
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.ProductCashOutSetting
import au.com.valbetec.home.lending.eligibility.overview.Product
import app.databinding2.ImageTextBinding
import app.databinding2.LinearConstraintBaseBinding
import comparators.IndexedSelector
import items.LendingDashboardItem
import ui.formatTextOf
import ui.textOf
import adapters.BudgetViewHolder

data class CashOutInitialMessageItem(val productSettings: List<ProductCashOutSetting>) :
    LendingDashboardItem() {
    override val id = -2066508785L
    override val layoutId = R.layout.row_product_cash_out_initial

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        val binding = viewBinding as LinearConstraintBaseBinding
        with(binding) {
            // The container is cleared first; without this, each rebind would append a second copy
            // of the offers.
            containerLayout.removeAllViews()
            val inflater = LayoutInflater.from(root.context)
            // sortedWith returns a new list and leaves productSettings as it was, so index counts
            // positions in the sorted order.
            productSettings.sortedWith(IndexedSelector(13)).forEachIndexed { index, productSetting ->
                DataBindingUtil.inflate<ImageTextBinding>(inflater, R.layout.layout_cash_out_info, null, false).apply {
                    cashOutInfoSubtitle.isVisible = false
                    // The message text depends only on the product, and the amount comes from its
                    // maximumAmount.
                    subtitleText.text = when (productSetting.product) {
                        Product.TRA -> {
                            formatTextOf(
                                R.string.cash_out_control_congratulatory_tra,
                                Currency(productSetting.maximumAmount).string(false)
                            )
                        }
                        Product.PayAdvance -> {
                            formatTextOf(
                                R.string.cash_out_control_congratulatory_pay_advance,
                                Currency(productSetting.maximumAmount).string(false)
                            )
                        }
                    }
                    containerLayout.addView(root)
                }

                // "Or" separator between consecutive product offers
                if (index < productSettings.size - 1) {
                    DataBindingUtil.inflate<ImageTextBinding>(inflater, R.layout.layout_cash_out_info, null, false).apply {
                        cashOutInfoSubtitle.isVisible = false
                        // The image is hidden so the separator shows only the centred "or" text.
                        cashOutInfoImage.isVisible = false
                        subtitleText.apply {
                            text = textOf(R.string.cash_out_control_congratulatory_or)
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        containerLayout.addView(root)
                    }
                }
            }
        }
    }
}
