/*
 * Binds a dashboard row's view to its item, with the role chosen by the constructor's type: 5 sets
 * up the product pager, 6 the information card, 7 a repayment row's two buttons and 8 the
 * repayment list. Types 5 and 8 register row binders on a nested adapter, so the inner rows are
 * bound later, when that adapter binds them. Types 6 and 7 start click collections on the
 * fragment. Any other type leaves the view untouched.
 */
package app.lending.dashboard

import androidx.viewbinding.ViewBinding
import app.databinding2.BaseRecyclerBinding
import app.databinding2.CardBaseBinding
import app.databinding2.CardListBaseBinding
import app.databinding2.DotsPagerBinding
import app.lending.LoanRepaymentItem
import app.ui.widgets.SnapPageScrollListener
import au.com.valbetec.arch.form.component.ViewBindingRecyclerAdapter
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanRepaymentsContainer
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControl
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControlContainer
import au.com.valbetec.home.lending.adapteritems.dashboard.TraInformation
import callbacks.IndexedCallback
import ui.clicks

/**
 * The kinds of LendingItemBinder whose parts the build does not hold (moved out, unchanged): the
 * product pager's page binders (`IndexedCallback` 19 and 20 of the merged ComposeLambda), the TRA
 * information dialog (`ShowTraInfoDialog`), the repayment card's chat tap (`RecordRepaymentTap`) and
 * the repayment list that registers it. The dashboard holds the pager's and the repayment cards'
 * bindings at their registrations.
 */
class LendingItemBinderRoles(private val fragment: LendingDashboardFragment, private val type: Int) : (Any, Any) -> Unit {

        /**
         * Both arguments are cast without a check to the binding and item classes of the type, so
         * a mismatched pair throws ClassCastException instead of being skipped.
         */
        override fun invoke(binding: Any, item: Any) {
            when (type) {
                5 -> {
                    val pagerBinding = binding as DotsPagerBinding
                    val container = item as ProductCashOutControlContainer

                    val adapter =
                        pagerBinding.pagerList.adapter as ViewBindingRecyclerAdapter
                    // The binders are keyed by row class, so a later registration for
                    // ProductCashOutControl on the same adapter replaces this one.
                    adapter.itemBinders[ProductCashOutControl::class] =
                        IndexedCallback(19, fragment, adapter) as (ViewBinding, Any) -> Unit

                    // The snap helper comes from the container item, so the listener follows the
                    // pages that this item's pager snaps to.
                    val scrollListener =
                        SnapPageScrollListener(container.snapHelper, IndexedCallback(20, fragment, container))
                    pagerBinding.pagerList.j(scrollListener)
                }

                6 -> {
                    val cardBinding = binding as CardBaseBinding
                    val information = item as TraInformation
                    // The dialog gets the information held by the item bound here, not by the item
                    // the card shows at tap time.
                    fragment.launchCollect(
                        ShowTraInfoDialog(fragment, information),
                        cardBinding.card.clicks()
                    )
                }

                7 -> {
                    val rowBinding = binding as CardListBaseBinding
                    val repayment = item as LoanRepaymentItem
                    // The chat and action buttons each get their own handler, and both handlers
                    // keep the repayment bound here.
                    fragment.launchCollect(
                        RecordRepaymentTap(fragment, repayment),
                        rowBinding.buttonChat.clicks()
                    )
                    fragment.launchCollect(
                        RepaymentTapHandler(fragment, repayment),
                        rowBinding.buttonAction.clicks()
                    )
                }

                8 -> {
                    val recyclerBinding = binding as BaseRecyclerBinding
                    val container = item as LoanRepaymentsContainer

                    val adapter =
                        recyclerBinding.recyclerView.adapter as ViewBindingRecyclerAdapter
                    // The rows of the inner list are bound by LendingItemBinder with type 7.
                    adapter.itemBinders[LoanRepaymentItem::class] =
                        LendingItemBinder(fragment, 7) as (ViewBinding, Any) -> Unit
                }
                else -> Unit
            }
        }

}
