/*
 * Holds the cash-out flow's state and the services it calls, and turns server previews into the
 * summary's rows. Construction launches RefreshCashOutAction. buildCashOutPreview fetches a
 * multi-repayment preview, builds rows for the long or short layout, reduces them into state and
 * also emits them on summariesBuilt. agree checks that an amount and installments are chosen
 * before launching CashOutSubmitLauncher, and navigateAfterSubmit picks where the back stack lands
 * once a submit ends. buildRepaymentItems maps repayment plans to option rows and marks the one
 * that matches the selection.
 */
package cashout

import app.settings.AnalyticsEvents
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.BorrowPreviewInput
import au.com.valbetec.data.lending.Installment
import au.com.valbetec.data.lending.Repayments
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAmount
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutEmptyAdapterItem
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutSnippet
import items.LendingDashboardItem as CashOutViewAdapterItem
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanPromotion
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel.State
import au.com.valbetec.network.contracts.LendingService
import au.com.valbetec.network.contracts.WorkflowService
import app.auth.session.TrackingDispatcher
import app.coroutines.UpdateBlockConfig
import app.callback.ConfigStore
import app.text.UseShortCashoutSummaryKey
import logging.AnalyticsLogger
import app.navigation.NavigationHost
import app.cashout.CashOutRepaymentOption
import app.bank.linking.TrackingSink
import app.tracking.trackContactSupport
import io.intercom.android.sdk.Intercom
import au.com.valbetec.arch.TrackingElement
import app.bank.linking.TypedIdentifiable
import app.state2.BaseViewModel
import app.state.Indeterminate
import kotlinx.coroutines.flow.MutableSharedFlow

class CashOutViewModel(initialState: State) : BaseViewModel<State>(initialState) {

    /**
     * Each service is resolved once, on the first read of .value, under a lock so that concurrent
     * first reads share one instance. cashOutStateHolder and eligibility are separate lazies over
     * the same ConfigStore type.
     */
    val lendingService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { serviceProvider<LendingService>() }
    val navigation = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { serviceProvider<NavigationHost>() }
    val cashOutStateHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { serviceProvider<ConfigStore>() }
    val trackingEvents = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { serviceProvider<TrackingSink>() }
    val analyticsSink = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { serviceProvider<TrackingDispatcher>() }
    val eligibility = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { serviceProvider<ConfigStore>() }
    val workflowService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { serviceProvider<WorkflowService>() }

    /** The summary's chat (ChatMenuItemClickLambda): the chat's session starts afresh and the screen [screenId] is tracked as a contact with support. */
    fun openChat(screenId: String) {
        serviceProvider<Intercom>().logout()
        trackingEvents.value.trackContactSupport(screenId, null, screenId)
    }
    val repaymentFlow = UpdateBlockConfig(EmitProfileLambda(this, null))

    /**
     * Each summary buildCashOutPreview puts into the state, as a signal the repayment choice opens the
     * summary on: a preview equal to the last leaves the state as it was (not emitted).
     */
    val summariesBuilt = MutableSharedFlow<List<CashOutViewAdapterItem>>(extraBufferCapacity = 1)

    /**
     * Loading starts when the view model is constructed, so the view does not need to make a call
     * for it.
     */
    init {
        launch(
            RefreshCashOutAction(this)
        )
    }

    /**
     * Both checks run before any logging, so a missing selection or amount throws
     * IllegalStateException and nothing is logged or launched.
     */
    fun agree() {
        val repayment = state.selectedInstallments
            ?: throw IllegalStateException(
                "No repayment option is selected")
        val value = state.cashOutValue
            ?: throw IllegalStateException("Amount not provided")
        AnalyticsLogger.log("lend_cashout", "lend_cashout_agree")
        AnalyticsEvents.logCashoutAgreed()
        launch(CashOutSubmitLauncher(this, value, repayment))
    }

    /**
     * true pops to fragment_home and keeps it, while false also pops fragment_cash_out_container
     * and so leaves the whole flow.
     */
    fun navigateAfterSubmit(finished: Boolean) {
        navigation.value.dispatch(
            if (finished) NavInstruction.Back(
                R.id.fragment_home,
                inclusive = false
            )
            else NavInstruction.Back(
                R.id.fragment_cash_out_container,
                inclusive = true
            )
        )
    }

    /** Kind 10 of the merged StateUpdater (EmitProfileLambda's): the loading state of the repayments' requests. */
    fun applyUpdate(loading: Indeterminate) = reduce { copy(loading = loading) }

    fun trackScreen(screenId: String) {
        // Tracking state is reset before each screen, and the screen is then reported with the
        // type "cashout_flow" and the given id.
        trackingEvents.value.reset()
        trackingEvents.value.trackScreen(TrackingElement.Screen(object : TypedIdentifiable {
            override val identifier = screenId
            override val type = "cashout_flow"
        }))
    }

    // Loads the repayment preview and publishes the summary items
    suspend fun buildCashOutPreview(count: Int,
                                    amount: Currency,
                                    selection: List<Installment>
    ) {
        val cashOutResponse = lendingService.value.getMultipleRepaymentPreview(
            BorrowPreviewInput(count, selection))


        // short summary layout when the flag is on
        val steps = when {
            // getBlocking reads the flag synchronously, and the when simply yields that Boolean.
            eligibility.value.getBlocking(Boolean::class, UseShortCashoutSummaryKey.INSTANCE) -> true
            else -> false
        }



        val items = ArrayList<CashOutViewAdapterItem>()
        // Add the promotion when there is one
        cashOutResponse.preview.promotion?.let { block ->
            items.add(LoanPromotion(block.title.orEmpty(), block.body.orEmpty()))
        }

        // The short row spans the first to the last repayment date, so an empty installments list
        // throws NoSuchElementException here.
        if (steps) items.add(CashOutAmount(amount, cashOutResponse.preview
            .installments.first().repaymentDate, cashOutResponse.preview.installments.last().repaymentDate))
        else {
            items.add(CashOutSnippet(amount, false))
        }
        // The preview is shown as one unselectable option whose index is the last position, so 4
        // installments give index 3.
        items.add(
            CashOutRepaymentOption(
                cashOutResponse.preview.installments.size - 1,
                false, false,
                cashOutResponse.preview.installments, steps
            )
        )

        // Only the long layout shows the agreement row, but the reduce below keeps the agreement
        // text in state for both layouts.
        if(!steps){
            items.add(CashOutAgreementAdapterItem(cashOutResponse.agreement.content))
        }

        items.add(CashOutEmptyAdapterItem())

        // The merged reducer's kind 0 (RepaymentPreviewLauncher's is kind 1): the summary's rows, the agreement and
        // the feedback flag the submit's result carries.
        reduce { copy(summaryAdapterItems = items, termsAndConditionsAgreement = cashOutResponse.agreement.content,
            shouldShowFeedbackForm = cashOutResponse.others?.requestCashoutFeedback == true) }
        // summariesBuilt has no replay, so a collector that subscribes later misses this list.
        // When a collector exists and the one-slot buffer is full, tryEmit returns false and the
        // list is dropped, while the state above still holds it.
        summariesBuilt.tryEmit(items)


    }


    /**
     * An option is selected when its installments equal, element by element, selectedOverride or,
     * if that is null, the state's selection. For example, with plans A and B and B chosen, option
     * 0 is unselected and option 1 is selected.
     */
    fun buildRepaymentItems(data:List<Repayments>,selectedOverride:List<Installment>?): ArrayList<CashOutRepaymentOption> {
        return data.mapIndexedTo(ArrayList(data.size)) { index, repayments ->
            CashOutRepaymentOption(
                index,
                true,
                repayments.installments == (selectedOverride ?: state.selectedInstallments), repayments.installments, false
            )
        }

    }
}
