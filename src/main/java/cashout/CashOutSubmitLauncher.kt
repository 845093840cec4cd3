package cashout

import au.com.valbetec.data.lending.BorrowInstallment
import au.com.valbetec.data.lending.BorrowRequestItem
import au.com.valbetec.data.lending.Installment
import au.com.valbetec.data.model.Currency
import app.bank.linking.ValueBox
import app.common.error.GlobalEventBus
import org.koin.core.component.get
import retrofit2.HttpException
import kotlin.math.roundToInt

/**
 * The pay advance's submit, started by [CashOutViewModel.agree] once the agreement is swiped: the
 * amount, the fee and the chosen installments, with the agreement accepted, go to
 * `LendingService.borrow`. The result is posted on the global event bus as the dashboard reads it
 * ([CashOutRequestedEvent]); a success leaves the flow for home, a refusal is put into the state's
 * error, which the screen's error dialog shows.
 */
class CashOutSubmitLauncher(
    private val viewModel: CashOutViewModel,
    private val amount: Currency,
    private val installments: List<Installment>,
) : SuspendAction {
    override suspend fun perform() {
        val value = amount.amount.toInt()
        val response = viewModel.lendingService.value.borrow(
            BorrowRequestItem(
                value,
                installments.sumOf { it.fee }.roundToInt(),
                viewModel.state.cashOutReason?.identifier.orEmpty(),
                installments.map(::BorrowInstallment),
            )
        )
        val isSuccessful = response.isSuccessful
        viewModel.get<GlobalEventBus>().postEvent(
            CashOutRequestedEvent(value, isSuccessful, isSuccessful && viewModel.state.shouldShowFeedbackForm)
        )
        if (!isSuccessful) {
            viewModel.putError(HttpException(response))
            // SUBMIT_ERROR, as the tax refund advance's submit reduces it: the state with the error
            // goes out to the screen's error dialog, and the user stays on the summary.
            viewModel.reduce { copy(showGenericErrorDialog = ValueBox(true)) }
            return
        }
        viewModel.navigateAfterSubmit(true)
    }
}
