package cashout

import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutEmptyAdapterItem
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutRepaymentTra
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutSnippet
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutViewAdapterItem
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanPromotion
import app.dispatch3.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import app.payload.AmountInstallmentPayload
import app.payload.AmountModelPayload
import java.util.ArrayList

/**
 * Fetches repayment info, then TRA options built from its type and dates, so the two calls must
 * stay in this order.
 */
class RepaymentPreviewLauncher(
    private val viewModel: CashOutViewModel,
    private val productId: String,
    private val accountId: String,
    private val amount: Int,
    private val repaymentRef: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return CoroutineUtils.runRequest(viewModel) {
            val api = viewModel.workflowService
            // Fetch repayment info
            val repayInfo = api.value.getRepaymentInfo(
                productId, accountId,
                AmountModelPayload(amount, repaymentRef)
            )

            // Fetch TRA options
            val details = api.value.getTraSummery(
                productId, accountId,
                AmountInstallmentPayload(
                    amount, repayInfo.repaymentType,
                    repayInfo.repaymentDates
                )
            )

            if (details.isSuccessful) {
                // A successful response without a body returns without reducing, so neither items
                // nor an error are published.
                val response = details.body() ?: return@runRequest
                val items = ArrayList<CashOutViewAdapterItem>()


                // The promotion goes first so it tops the list, and a missing title or body
                // becomes an empty string.
                response.preview.promotion?.run {
                    items.add(LoanPromotion(title ?: "", body ?: ""))
                }

                items.add(CashOutSnippet(Currency(response.preview.amount), true))
                items.add(
                    CashOutRepaymentTra(
                        response.preview.term.toString(), (response.preview.bankAccount?.maskedNumber).toString(),
                        response.preview.installments
                    )
                )
                items.add(CashOutAgreementAdapterItem(response.agreement.content))
                items.add(CashOutEmptyAdapterItem())

                // This passes step value 1, where buildCashOutPreview passes 0.
                viewModel.reduce(CashOutRequestedEvent(response, items, 1))
            } else {
                viewModel.reduce(CashOutActions.REPAYMENT_ERROR)
            }

        }
    }
}
