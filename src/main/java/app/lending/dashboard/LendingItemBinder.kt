/*
 * Registers tap handlers for one row of the lending dashboard list. The integer type decides which
 * generated binding class and adapter item class the untyped arguments are cast to, which views
 * are listened to and which handler runs. Every registration passes fragment.launchCollect a
 * handler plus a click flow, and where several views are merged into one flow, a tap on any of
 * them triggers the same handler. Types 0 to 4 cast to PayTo agreement items, 9 and 10 to loan
 * history, 11 to a decline message, and every other value to a loan card form.
 */
package app.lending.dashboard

import app.databinding2.AbstractDialogMessageBinding
import app.databinding2.AbstractPayToBinding
import app.databinding2.AgreementBaseBinding
import app.databinding2.BaseActionRowBinding
import app.databinding2.CardSummaryBinding2
import app.databinding2.CashOutFormBinding
import app.databinding2.ImageTextBaseBinding
import app.databinding2.ToolbarRowBinding
import app.databinding2.TransactionRowBinding
import app.lending.LoanCardItem
import app.lending.LoanHistoryItem
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.DeclineAdapterItem
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanHistoryHeader
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToActiveAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInitialisationItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToNoStatusAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToPendingAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToReinitiateAgreementItem
import kotlinx.coroutines.flow.merge as mergeFlows
import viewevents.clicks

/* Binds the click handlers of one lending dashboard item type; [type] selects the item type. */
class LendingItemBinder(private val fragment: LendingDashboardFragment, private val type: Int) : (Any, Any) -> Unit {

        /**
         * Both casts run before any handler is registered, so a binding or item whose class does
         * not match the type throws ClassCastException and this call registers no listeners.
         */
        override fun invoke(binding: Any, item: Any) {
            when (type) {
                0 -> {
                    val itemBinding = binding as ImageTextBaseBinding
                    val payToItem = item as PayToInitialisationItem
                    // merge collects the five click flows concurrently and re-emits each tap as it
                    // comes, so the frame, close button, image and both texts all start
                    // PayToInitialisationSuspend.
                    fragment.launchCollect(
                        PayToInitialisationSuspend(fragment, null),
                        mergeFlows(
                            itemBinding.frame.clicks(),
                            itemBinding.closeButton.clicks(),
                            itemBinding.imageView.clicks(),
                            itemBinding.secondaryText.clicks(),
                            itemBinding.primaryText.clicks()
                        )
                    )
                }

                1 -> {
                    val itemBinding = binding as CardSummaryBinding2
                    val payToItem = item as PayToPendingAgreementItem
                    // The lambda ignores the click value and calls fragment.collectPayToAgreement
                    // afresh on every tap from the card, its texts or its image.
                    fragment.launchCollect(
                        { _: Unit -> fragment.collectPayToAgreement() },
                        mergeFlows(
                            itemBinding.card.clicks(),
                            itemBinding.valueText.clicks(),
                            itemBinding.titleText.clicks(),
                            itemBinding.subtitleText.clicks(),
                            itemBinding.image.clicks()
                        )
                    )
                }

                2 -> {
                    val itemBinding = binding as ToolbarRowBinding
                    val payToItem = item as PayToReinitiateAgreementItem
                    // All four toolbar views, both buttons included, share one
                    // PayToExpiryTrackingAction instance.
                    fragment.launchCollect(
                        PayToExpiryTrackingAction(fragment, null),
                        mergeFlows(
                            itemBinding.rootLayout.clicks(),
                            itemBinding.rightButton.clicks(),
                            itemBinding.leftButton.clicks(),
                            itemBinding.labelText.clicks()
                        )
                    )
                }

                3 -> {
                    val itemBinding = binding as AgreementBaseBinding
                    val payToItem = item as PayToNoStatusAgreementItem
                    // Card, text and image share one PayToAgreementNoStatusCoroutine instance.
                    fragment.launchCollect(
                        PayToAgreementNoStatusCoroutine(fragment),
                        mergeFlows(
                            itemBinding.card.clicks(),
                            itemBinding.textView.clicks(),
                            itemBinding.imageView.clicks()
                        )
                    )
                }

                4 -> {
                    val itemBinding = binding as AbstractPayToBinding
                    val payToItem = item as PayToActiveAgreementItem
                    // The start and logo buttons behave the same as a tap on the container or the
                    // agreement text.
                    fragment.launchCollect(
                        PayToAgreementActivatedCoroutine(fragment),
                        mergeFlows(
                            itemBinding.container.clicks(),
                            itemBinding.logoButton.clicks(),
                            itemBinding.startButton.clicks(),
                            itemBinding.agreementText.clicks()
                        )
                    )
                }

                5, 6, 7, 8 -> TODO("kinds 5-8 are in LendingItemBinderRoles")

                9 -> {
                    val rowBinding = binding as TransactionRowBinding
                    val historyItem = item as LoanHistoryItem
                    // Each tap builds a ShowChildDialogCoroutine for the history item captured
                    // when this row was bound.
                    fragment.launchCollect(
                        { _: Unit -> ShowChildDialogCoroutine(fragment, historyItem) },
                        rowBinding.container.clicks()
                    )
                }

                10 -> {
                    val rowBinding = binding as BaseActionRowBinding
                    val header = item as LoanHistoryHeader
                    // Only the action button is observed; taps elsewhere on the header row
                    // register nothing here.
                    fragment.launchCollect(
                        NavigateToLendingActivities(fragment, null),
                        rowBinding.actionButton.clicks()
                    )
                }

                11 -> {
                    val messageBinding = binding as AbstractDialogMessageBinding
                    val declineItem = item as DeclineAdapterItem
                    // Each of the four buttons gets its own collector and handler, unlike the
                    // merged flows above.
                    fragment.launchCollect(
                        ApplyPendingDeclineDashboard(fragment, null),
                        messageBinding.buttonPrimary.clicks()
                    )
                    fragment.launchCollect(
                        { _: Unit -> DeclineActionHandler(fragment).handle() },
                        messageBinding.buttonSecondary.clicks()
                    )
                    fragment.launchCollect(
                        { _: Unit -> ChatDeclineHandler(fragment).handle() },
                        messageBinding.buttonSecondaryAddOn.clicks()
                    )
                    fragment.launchCollect(
                        { _: Unit -> DeclineTertiaryHandler(fragment).handle() },
                        messageBinding.buttonTertiary.clicks()
                    )
                }

                else -> {
                    // Any type not matched above, including negative values and numbers beyond 11,
                    // lands here and is treated as a cash-out form bound to a loan card.
                    val formBinding = binding as CashOutFormBinding
                    val card = item as LoanCardItem
                    // Six collectors follow, one per button or button pair; the card cast here is
                    // passed to the offer, status, personal-loan and signing handlers.
                    fragment.launchCollect(
                        RefreshDashboardSuspend(fragment, null),
                        formBinding.helpButton.clicks()
                    )
                    // Primary and close buttons share one OfferStartTrackingLambda instance, so
                    // both taps reach the same handler with the same card.
                    fragment.launchCollect(
                        OfferStartTrackingLambda(card, fragment),
                        mergeFlows(
                            formBinding.primaryButton.clicks(),
                            formBinding.closeButton.clicks()
                        )
                    )
                    fragment.launchCollect(
                        PersonalLoanOfferSuspend(fragment, card, null),
                        formBinding.quinaryButton.clicks()
                    )
                    // Quaternary and tertiary buttons likewise share one LoanStatusTrackingLambda.
                    fragment.launchCollect(
                        LoanStatusTrackingLambda(card, fragment),
                        mergeFlows(
                            formBinding.quaternaryButton.clicks(),
                            formBinding.tertiaryButton.clicks()
                        )
                    )
                    fragment.launchCollect(
                        SignLoanAgreementSuspend(fragment, card, null),
                        formBinding.secondaryButton.clicks()
                    )
                    // The action button's handler takes no card, unlike the sign and offer
                    // handlers above it.
                    fragment.launchCollect(
                        PersonalLoanReviewTapAction(fragment, null),
                        formBinding.actionButton.clicks()
                    )
                }
            }
        }

}
