package app.lending.dashboard

import app.dispatch3.CoroutineUtils.runRequest as runWithViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.PayToRefreshLoopCoroutine(viewModel: CashOutViewModel, shouldPollAgreement: Ref.BooleanRef) {
    // Each pass checks for cancellation and for the flag, which a refresh step may clear.
    while (isActive && shouldPollAgreement.element) {
        // A step that failed waits as a processing one does, or the loop would ask again at once, without end.
        if (runWithViewModel(viewModel) { RefreshPayToAgreementCoroutine(viewModel, shouldPollAgreement) } == null) delay(3000)
    }
}
