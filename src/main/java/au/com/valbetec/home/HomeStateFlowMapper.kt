/*
 * Narrows a stream of screen states to one piece per collector: each value is cast to the state
 * type its case expects, a single field is pulled out or the value is filtered, and the result
 * goes on to the wrapped collector. The case is fixed when the mapper is built, so every value
 * that one instance sees goes through the same branch. A value of the wrong type makes emit throw
 * a ClassCastException, except in cases 14 and 27, which use type checks and quietly drop other
 * values. Case 2 also writes to the box it receives, clearing it as it reads.
 */
package au.com.valbetec.home

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.blocker.ConsentRevokedBlockerViewModel
import au.com.valbetec.home.insights.InsightViewModel
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInfoViewModel
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import app.budgeting.BudgetState
import cashout.CashOutRequestedEvent
import app.bank.linking.ValueBox
import kotlinx.coroutines.flow.FlowCollector
import app.lending.dashboard.LendingDashboardState
import verification.EmailVerificationEvent

/**
 * Collector that maps each incoming state to one projection, chosen by [caseIndex],
 * and forwards it to [downstream].
 */
class HomeStateFlowMapper(val downstream: FlowCollector<Any?>, val caseIndex: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast serves only as a type check, and its result is thrown away; every
                // action that arrives becomes a bare Unit signal downstream.
                value as Dialog.Custom.Action
                downstream.emit(Unit)
            }

            // Forwarded without a null check, so every state produces one emission.
            1 -> downstream.emit((value as ConsentRevokedBlockerViewModel.State).consentStatus)
            2 -> {
                // Unchecked cast: only ValueBox itself is checked at run time, not its type
                // argument.
                val box = value as ValueBox<Any?>
                // Consume the pending value so the box is delivered only once
                val pending = box.value
                box.value = null
                // Only a pending value that equals Boolean true gets through, and the box itself
                // is emitted with its value already null. For example, true is emitted once and
                // the next pass sees null and emits nothing; a pending "x" is cleared but never
                // forwarded.
                if (pending == true) {
                    downstream.emit(value)
                }
            }
            3 -> {
                // The local value shadows the emit parameter within this branch.
                val value = (value as BudgetState).userBudgetingSubmitted
                if (value != null) {
                    downstream.emit(value)
                }
            }
            4 -> {
                val value = (value as BudgetState).budgetingCategoryItem
                if (value != null) {
                    downstream.emit(value)
                }
            }
            5 -> {
                val value = (value as BudgetState).budgetingResponse
                if (value != null) {
                    downstream.emit(value)
                }
            }
            6 -> {
                val budgetingResponse = (value as BudgetState).budgetingResponse
                if (budgetingResponse != null) {
                    // This sends the whole BudgetState, not the response, and only when a response
                    // exists that doesn't need the setup process.
                    if (!budgetingResponse.requireSetupProcess) {
                        downstream.emit(value)
                    }
                }
            }
            7 -> {
                // Identical to case 5: the response is emitted whenever it is non-null.
                val value = (value as BudgetState).budgetingResponse
                if (value != null) {
                    downstream.emit(value)
                }
            }
            8 -> {
                // The safe call yields null when there is no response, so nothing is emitted until
                // a response arrives.
                val value = (value as BudgetState).budgetingResponse?.requireSetupProcess
                if (value != null) {
                    downstream.emit(value)
                }
            }
            9 -> {
                val flowData = (value as BudgetState)
                val toInflate = flowData.notification
                val finalList = flowData.budgetingItems
                // A pending notification is shown as the first item of the list
                val toEmit = when {
                    toInflate != null -> {
                        // Copying keeps the state's own list unchanged. For example, items [a, b]
                        // with a notification n become [Item(n), a, b]. If the list itself is
                        // null, nothing is emitted even when a notification is present.
                        finalList
                            ?.toMutableList()
                            ?.also { it.add(0, AppNotificationAdapterItem(toInflate)) }
                            ?: run { null }
                    }
                    else -> finalList
                }
                toEmit?.let { downstream.emit(it) }
            }
            10 ->
                (value as InsightViewModel.State)
                    .categoriesList
                    ?.let {
                        downstream.emit(it)
                    }
            11 ->
                (value as InsightViewModel.State)
                    .selectedCategoryDetails
                    ?.let {
                        downstream.emit(it)
                    }
            12 ->
                downstream.emit((value as InsightViewModel.State).name)
                13 -> {
                val value = (value as LendingDashboardState).lendingOverview?.decline
                if (value != null) {
                    downstream.emit(value)
                }
            }
                14 -> {
                // Values of any other type are dropped rather than cast.
                if (value is CashOutRequestedEvent) {
                    downstream.emit(value)
                }
            }
                15 -> {
                val value = (value as LendingDashboardState).isBankConnected
                    // Forwarded on every state with no filtering.
                    downstream.emit(value)
            }
                16 -> {
                val value = (value as LendingDashboardState).payToUserAgreementResponse
                if (value != null) {
                    downstream.emit(value)
                }
            }
                17 -> {
                val value = (value as LendingDashboardState).lendingOverview
                if (value != null) {
                    downstream.emit(value)
                }
            }
            18 -> {
                val flowData = (value as LendingDashboardState)
                val toInflate = flowData.notification
                val finalList = flowData.lendingDashboardItems
                // A pending notification is shown as the first item of the list
                val toEmit = when {
                    toInflate != null -> {
                        // The explicit Any type lets the notification item share a list with the
                        // dashboard items.
                        finalList
                            ?.toMutableList<Any>()
                            ?.also { it.add(0, AppNotificationAdapterItem(toInflate)) }
                            ?: run { null }
                    }
                    else -> finalList
                }
                toEmit?.let { downstream.emit(it) }
            }
            19 -> {
                val value = (value as LendingDashboardState).showCashOutUnderlimitWarning
                // This and cases 20 to 26 forward their field unconditionally, with no null check,
                // so each state produces one emission.
                downstream.emit(value)
            }
            20 -> {
                val value = (value as LendingDashboardState).kycSuccessPopupInstruction
                downstream.emit(value)
            }
            21 -> {
                val value = (value as LendingDashboardState).consentRevokedPopupInstruction
                downstream.emit(value)
            }
            22 -> {
                val value = (value as LendingDashboardState).currentCashOutScreenColor
                downstream.emit(value)
            }
            23 -> {
                val value = (value as LendingDashboardState).showGenericErrorDialog
                downstream.emit(value)
            }
            24 -> {
                val value = (value as LendingDashboardState).earlyRepaymentDialog
                downstream.emit(value)
            }
            25 -> {
                val value = (value as LendingDashboardState).finalizedRepaymentDialog
                downstream.emit(value)
            }
            26 -> {
                val value = (value as LendingDashboardState).deferDialogHasMultipleRepayments
                downstream.emit(value)
            }
            27 -> {
                // A type check, so unrelated events are skipped without throwing.
                if (value is EmailVerificationEvent) {
                    downstream.emit(value)
                }
            }
            28 -> {
                val value = (value as PayToInfoViewModel.State).payToEnabled
                if (value != null) {
                    downstream.emit(value)
                }
            }
            else -> {
                // Every index not matched above, negatives included, behaves exactly like case 28.
                val value = (value as PayToInfoViewModel.State).payToEnabled
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
