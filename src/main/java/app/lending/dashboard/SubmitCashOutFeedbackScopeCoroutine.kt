package app.lending.dashboard

import app.dispatch3.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Outer wrapper around [SubmitCashOutFeedbackCoroutine] that runs it inside
 * `CoroutineUtils.runInContext(viewModel, ...)`, passing on the
 * `isAutoTriggered` flag.
 */
class SubmitCashOutFeedbackScopeCoroutine(
    private val viewModel: CashOutViewModel,
    private val isAutoTriggered: Boolean,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The incoming scope is unused; a new SubmitCashOutFeedbackCoroutine is built on each call and
     * run through runInContext.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any? =
        CoroutineUtils.runInContext(viewModel, SubmitCashOutFeedbackCoroutine(viewModel, isAutoTriggered))
}
