package app.lending.dashboard

import app.dispatch3.CoroutineUtils.runRequest as runWithViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.PayToRefreshLoopCoroutine(viewModel: CashOutViewModel, shouldPollAgreement: Ref.BooleanRef) {
    // Each pass checks for cancellation and for the flag, which a refresh step may clear.
    while (isActive && shouldPollAgreement.element) {
        runWithViewModel(viewModel) { RefreshPayToAgreementCoroutine(viewModel, shouldPollAgreement) };
    }
}
