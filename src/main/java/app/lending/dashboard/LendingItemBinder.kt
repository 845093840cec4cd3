package app.lending.dashboard

import androidx.viewbinding.ViewBinding
import app.databinding2.AbstractDialogMessageBinding
import app.databinding2.AbstractPayToBinding
import app.databinding2.AgreementBaseBinding
import app.databinding2.BaseActionRowBinding
import app.databinding2.BaseRecyclerBinding
import app.databinding2.CardBaseBinding
import app.databinding2.CardListBaseBinding
import app.databinding2.CardSummaryBinding2
import app.databinding2.CashOutFormBinding
import app.databinding2.DotsPagerBinding
import app.databinding2.ImageTextBaseBinding
import app.databinding2.ToolbarRowBinding
import app.databinding2.TransactionRowBinding
import app.lending.LoanCardItem
import app.lending.LoanHistoryItem
import app.lending.LoanRepaymentItem
import app.ui.widgets.SnapPageScrollListener
import au.com.valbetec.arch.form.component.ViewBindingRecyclerAdapter
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.DeclineAdapterItem
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanHistoryHeader
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanRepaymentsContainer
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControl
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControlContainer
import au.com.valbetec.home.lending.adapteritems.dashboard.TraInformation
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToActiveAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInitialisationItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToNoStatusAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToPendingAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToReinitiateAgreementItem
import callbacks.IndexedCallback
import flows.mergeFlows
import ui.clicks

/* Binds the click handlers of one lending dashboard item type; [type] selects the item type. */
class LendingItemBinder(private val fragment: LendingDashboardFragment, private val type: Int) : (Any, Any) -> Unit {

        /**
         * Each type code fixes both the binding class and the item class. A code paired with the
         * wrong binding or item throws ClassCastException at the cast.
         */
        override fun invoke(binding: Any, item: Any) {
            when (type) {
                0 -> {
                    val itemBinding = binding as ImageTextBaseBinding
                    val payToItem = item as PayToInitialisationItem
                    // All five views feed one handler, so a tap anywhere on the card starts the
                    // same flow.
                    fragment.launchCollect(
                        PayToInitialisationSuspend(fragment),
                        mergeFlows(
                            itemBinding.rootContainer.clicks(),
                            itemBinding.initiatePaytoButton.clicks(),
                            itemBinding.headerBadge.clicks(),
                            itemBinding.title.clicks(),
                            itemBinding.subtitle.clicks()
                        )
                    )
                }

                1 -> {
                    val itemBinding = binding as CardSummaryBinding2
                    val payToItem = item as PayToPendingAgreementItem
                    // Every listed view of the pending card, including the review button, goes to
                    // the same collector.
                    fragment.launchCollect(
                        PayToAgreementCollector(fragment),
                        mergeFlows(
                            itemBinding.rootContainer.clicks(),
                            itemBinding.textMinutes.clicks(),
                            itemBinding.textAgreementTimeoutTime.clicks(),
                            itemBinding.textFinalizeAgreement.clicks(),
                            itemBinding.btnReviewPendingAgreement.clicks()
                        )
                    )
                }

                2 -> {
                    val itemBinding = binding as ToolbarRowBinding
                    val payToItem = item as PayToReinitiateAgreementItem
                    fragment.launchCollect(
                        PayToExpiryTrackingAction(fragment),
                        mergeFlows(
                            itemBinding.container.clicks(),
                            itemBinding.imagePaytoLogo.clicks(),
                            itemBinding.imageButtonStartJourney.clicks(),
                            itemBinding.textPaytoAgreementSetup.clicks()
                        )
                    )
                }

                3 -> {
                    val itemBinding = binding as AgreementBaseBinding
                    val payToItem = item as PayToNoStatusAgreementItem
                    fragment.launchCollect(
                        PayToAgreementNoStatusCoroutine(fragment),
                        mergeFlows(
                            itemBinding.rootContainer.clicks(),
                            itemBinding.textAgreementPending.clicks(),
                            itemBinding.btnNextStep.clicks()
                        )
                    )
                }

                4 -> {
                    val itemBinding = binding as AbstractPayToBinding
                    val payToItem = item as PayToActiveAgreementItem
                    fragment.launchCollect(
                        PayToAgreementActivatedCoroutine(fragment),
                        mergeFlows(
                            itemBinding.container.clicks(),
                            itemBinding.imagePaytoLogo.clicks(),
                            itemBinding.imageButtonStartJourney.clicks(),
                            itemBinding.textPaytoAgreementSetup.clicks()
                        )
                    )
                }

                // Type 5 binds a horizontal pager of product cards rather than handling clicks
                // itself.
                5 -> {
                    val pagerBinding = binding as DotsPagerBinding
                    val container = item as ProductCashOutControlContainer

                    // Needs the pager's adapter to be set already, or the cast fails.
                    val adapter =
                        pagerBinding.pagerList.adapter as ViewBindingRecyclerAdapter
                    // The pager's adapter gets its own binder, callback 19, for each
                    // ProductCashOutControl page. Without it the inner pages would have no
                    // handlers.
                    adapter.itemBinders[ProductCashOutControl::class] =
                        IndexedCallback(19, fragment, adapter) as (ViewBinding, Any) -> Unit

                    // The listener is driven by the container's own snap helper, and callback 20
                    // is bound to that container.
                    val scrollListener =
                        SnapPageScrollListener(container.snapHelper, IndexedCallback(20, fragment, container))
                    pagerBinding.pagerList.j(scrollListener)
                }

                6 -> {
                    val cardBinding = binding as CardBaseBinding
                    val information = item as TraInformation
                    fragment.launchCollect(
                        ShowTraInfoDialog(fragment, information),
                        cardBinding.card.clicks()
                    )
                }

                // Two separate collectors: the chat button and the action button of the same
                // repayment row lead to different handlers.
                7 -> {
                    val rowBinding = binding as CardListBaseBinding
                    val repayment = item as LoanRepaymentItem
                    fragment.launchCollect(
                        RecordRepaymentTap(fragment, repayment),
                        rowBinding.buttonChat.clicks()
                    )
                    fragment.launchCollect(
                        RepaymentTapHandler(fragment, repayment),
                        rowBinding.buttonAction.clicks()
                    )
                }

                // Type 8 binds no clicks of its own. It wires the nested list so each
                // LoanRepaymentItem row is bound as type 7.
                8 -> {
                    val recyclerBinding = binding as BaseRecyclerBinding
                    val container = item as LoanRepaymentsContainer

                    val adapter =
                        recyclerBinding.recyclerView.adapter as ViewBindingRecyclerAdapter
                    // Replaces any binder already registered for LoanRepaymentItem in this adapter
                    // on every bind.
                    adapter.itemBinders[LoanRepaymentItem::class] =
                        LendingItemBinder(fragment, 7) as (ViewBinding, Any) -> Unit
                }

                9 -> {
                    val rowBinding = binding as TransactionRowBinding
                    val historyItem = item as LoanHistoryItem
                    fragment.launchCollect(
                        ShowChildDialogCoroutine(fragment, historyItem),
                        rowBinding.container.clicks()
                    )
                }

                10 -> {
                    val rowBinding = binding as BaseActionRowBinding
                    val header = item as LoanHistoryHeader
                    fragment.launchCollect(
                        NavigateToLendingActivities(fragment),
                        rowBinding.imageButton.clicks()
                    )
                }

                // Each of the four decline buttons gets its own handler. The secondary add-on is
                // separate from the secondary button.
                11 -> {
                    val messageBinding = binding as AbstractDialogMessageBinding
                    val declineItem = item as DeclineAdapterItem
                    fragment.launchCollect(
                        ApplyPendingDeclineDashboard(fragment),
                        messageBinding.buttonPrimary.clicks()
                    )
                    fragment.launchCollect(
                        DeclineActionHandler(fragment),
                        messageBinding.buttonSecondary.clicks()
                    )
                    fragment.launchCollect(
                        ChatDeclineHandler(fragment),
                        messageBinding.buttonSecondaryAddOn.clicks()
                    )
                    fragment.launchCollect(
                        DeclineTertiaryHandler(fragment),
                        messageBinding.buttonTertiary.clicks()
                    )
                }

                else -> {
                    // Any type outside 0–11 lands here, so an unknown code must come with a
                    // CashOutFormBinding and a LoanCardItem or the casts throw.
                    val formBinding = binding as CashOutFormBinding
                    val card = item as LoanCardItem
                    fragment.launchCollect(
                        RefreshDashboardSuspend(fragment),
                        formBinding.buttonView.clicks()
                    )
                    // Apply and start-new-application share one handler and the same card.
                    fragment.launchCollect(
                        OfferStartTrackingLambda(fragment, card),
                        mergeFlows(
                            formBinding.buttonApply.clicks(),
                            formBinding.buttonStartNewApplication.clicks()
                        )
                    )
                    fragment.launchCollect(
                        PersonalLoanOfferSuspend(fragment, card),
                        formBinding.buttonResume.clicks()
                    )
                    // Contact and chat share one handler.
                    fragment.launchCollect(
                        LoanStatusTrackingLambda(fragment, card),
                        mergeFlows(
                            formBinding.buttonContact.clicks(),
                            formBinding.buttonChat.clicks()
                        )
                    )
                    fragment.launchCollect(
                        SignLoanAgreementSuspend(fragment, card),
                        formBinding.buttonApprove.clicks()
                    )
                    fragment.launchCollect(
                        PersonalLoanReviewTapAction(fragment),
                        formBinding.buttonReviewAndSubmit.clicks()
                    )
                }
            }
        }

}
