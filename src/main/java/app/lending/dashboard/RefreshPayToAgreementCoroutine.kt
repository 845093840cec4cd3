/*
 * Polls once for the user's PayTo agreement and folds the result into the dashboard state. The
 * response is reduced into state first, and most still-processing statuses then just wait three
 * seconds. Otherwise the pending or no-status row in a copy of the item list is replaced, removed
 * or left waiting, and an activated agreement gets an active row. When polling should end, the
 * shared flag read by the polling loop is cleared and the view model's sync is cancelled. The
 * edited list is reduced back last.
 */
package app.lending.dashboard

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.data.lending.payto.PayToUserAgreementType
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanRepaymentsContainer
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToActiveAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToNoStatusAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToPendingAgreementItem
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToReinitiateAgreementItem
import au.com.valbetec.tracking.ActionNames
import app.lending.TraRepaymentsItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import items.LendingDashboardItem
import reducers.StateReducer
import updates.ItemsReducer

suspend fun RefreshPayToAgreementCoroutine(viewModel: CashOutViewModel, shouldPollAgreement: Ref.BooleanRef) {
    val lendingService = viewModel.lendingService;
    val payToAgreementForUser: PayToUserAgreementResponse = lendingService.getPayToAgreementForUser();
    // This runs before any early return, so state holds the latest agreement even when the step
    // only waits.
    viewModel.reduce(StateReducer(payToAgreementForUser, 22));

    // A processing status waits three seconds and returns, unless the status is PENDING and
    // isResolutionRequestedBeforeEmpty holds. Example: PENDING with the flag true makes this test
    // false, so the step falls through to the row handling below.
    if (!payToAgreementForUser.isResolutionRequestedBeforeEmpty || payToAgreementForUser.status != PayToUserAgreementType.PENDING) {
        if (payToAgreementForUser.status.isPayToAgreementUnderProcessing()) {
            delay(3000);
            return;
        }
    }

    // The step works on a copy, empty when state has no items, so state's own list is untouched
    // until the final reduce.
    val currentItems = (viewModel.state as LendingDashboardState).lendingDashboardItems;
    val items = ArrayList<LendingDashboardItem>();
    if (currentItems != null) {
        items.addAll(currentItems.toMutableList());
    } else {
        items.addAll(emptyList());
    }
    // Only the first pending and the first no-status row are looked at, and a pending row takes
    // precedence when both exist.
    val pendingIndex = items.indexOfFirst { it is PayToPendingAgreementItem };
    val noStatusIndex = items.indexOfFirst { it is PayToNoStatusAgreementItem };
    if (pendingIndex > -1) {
        if (payToAgreementForUser.status.isUserNeedPayToReinitialisation()) {
            // Clearing the shared flag ends the caller's polling loop after this step.
            shouldPollAgreement.element = false;
            viewModel.cancelSync();
            items.set(pendingIndex, PayToReinitiateAgreementItem());
            viewModel.trackAgreementType(payToAgreementForUser.status);
        } else {
            // If isResolutionRequestedBeforeEmpty is false, polling stops and the pending row is
            // dropped. Otherwise the row becomes a no-status row and the step waits.
            if (!payToAgreementForUser.isResolutionRequestedBeforeEmpty) {
                shouldPollAgreement.element = false;
                viewModel.cancelSync();
                items.removeAt(pendingIndex);
            } else {
                items.set(pendingIndex, PayToNoStatusAgreementItem());
                delay(3000);
            }
        }
    } else if (noStatusIndex > -1) {
        if (payToAgreementForUser.status.isUserNeedPayToReinitialisation()) {
            shouldPollAgreement.element = false;
            viewModel.cancelSync();
            items.set(noStatusIndex, PayToReinitiateAgreementItem());
            viewModel.trackAgreementType(payToAgreementForUser.status);
        } else {
            // A no-status row is removed only once the agreement is activated.
            if (payToAgreementForUser.status.isPayToActivated()) {
                shouldPollAgreement.element = false;
                viewModel.cancelSync();
                items.removeAt(noStatusIndex);
            } else {
                // An unresolved agreement waits, with a deadline too (cancelled, suspended, failed), or the
                // sync would ask again at once, without end.
                delay(3000);
            }
        }
    }
    // This check runs whichever row was found, so an activated agreement stops polling and gets an
    // active row even when neither a pending nor a no-status row existed.
    if (payToAgreementForUser.status.isPayToActivated()) {
        shouldPollAgreement.element = false;
        viewModel.cancelSync();
        // Example: for items [A, LoanRepaymentsContainer, B] the index is 1, so the row goes in at
        // 2. When neither item is found, both indexes are -1 and the row goes in at 0.
        val repaymentsIndex = items.indexOfFirst { it is LoanRepaymentsContainer };
        val traRepaymentsIndex = items.indexOfFirst { it is TraRepaymentsItem };
        // Insert after the repayments container, or after the TRA repayments item when there is none.
        items.add(if (repaymentsIndex > -1) repaymentsIndex + 1 else traRepaymentsIndex + 1, PayToActiveAgreementItem());
        viewModel.tracker.trackEvent(TrackingElement.Event(EventIdentifier.BannerViewed(ActionNames.APP_CASHOUT_PAYTO_AGREEMENT_ACTIVATED)));
    }
    // The list is reduced back even when nothing changed, replacing the items in state.
    viewModel.reduce(ItemsReducer(items, 10));
    return;
}
