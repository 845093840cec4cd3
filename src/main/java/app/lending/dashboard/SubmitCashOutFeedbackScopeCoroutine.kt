package app.lending.dashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Outer wrapper around [SubmitCashOutFeedbackCoroutine] that runs it in the view model's
 * request scope, passing on the `isAutoTriggered` flag.
 */
class SubmitCashOutFeedbackScopeCoroutine(
    private val viewModel: CashOutViewModel,
    private val isAutoTriggered: Boolean,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The incoming scope is unused; a new SubmitCashOutFeedbackCoroutine is built on each call.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any? =
        SubmitCashOutFeedbackCoroutine(viewModel, isAutoTriggered)()
}
