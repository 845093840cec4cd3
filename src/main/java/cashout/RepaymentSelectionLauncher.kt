package cashout

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The repayment choice's Next: the preview of the chosen option's installments for the amount, which
 * fills the summary (started by RepaymentsNextLambda on the view model's repaymentFlow).
 */
class RepaymentSelectionLauncher(
    private val viewModel: CashOutViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val installments = viewModel.state.selectedInstallments
            ?: throw IllegalStateException("No repayment option is selected")
        val amount = viewModel.state.cashOutValue ?: throw IllegalStateException("Amount not provided")
        viewModel.buildCashOutPreview(amount.amount.toInt(), amount, installments)
        return Unit
    }
}
