package app.budgeting

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The budget load job BudgetInitAction starts (written from its caller): one load through
 * BudgetLoadLauncher. The continuation argument is the form the Java caller passes (null).
 */
class BudgetLoadAction(
    private val viewModel: BudgetViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BudgetLoadLauncher(viewModel).launchLoad()
    }
}
