/*
 * Builds the TRA cash-out summary from two chained requests. getRepaymentInfo turns the amount and
 * repaymentRef into a repayment type and dates, which getTraSummery needs as input, so the order
 * is fixed. A successful summary becomes promotion, amount, TRA repayment, agreement and spacer
 * rows. The same response fills the installments, request model type and feedback flag that the
 * submit later reads, and an unsuccessful one raises the generic error dialog.
 */
package cashout

import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutEmptyAdapterItem
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutRepaymentTra
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutSnippet
import items.LendingDashboardItem as CashOutViewAdapterItem
import app.bank.linking.ValueBox
import au.com.valbetec.home.lending.adapteritems.dashboard.LoanPromotion
import app.dispatch3.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import app.payload.AmountInstallmentPayload
import app.payload.AmountModelPayload
import java.util.ArrayList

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
                // A successful response with no body returns without touching state: no rows
                // appear, no error dialog is raised and doneWithTraSummeryLoading is left as it
                // was.
                val response = details.body() ?: return@runRequest
                val items = ArrayList<CashOutViewAdapterItem>()


                response.request.promotion?.run {
                    // A promotion that lacks a title or a message shows an empty string in its
                    // place.
                    items.add(LoanPromotion(title ?: "", message ?: ""))
                }

                items.add(CashOutSnippet(Currency(response.request.amount), true))
                // The refund date is shown as its toString() text, and the masked account number
                // falls back to an empty string when there is no bank account.
                items.add(
                    CashOutRepaymentTra(
                        response.request.approximateTaxRefundDate.toString(), response.request.bankAccount?.maskedNumber ?: "",
                        response.request.installments
                    )
                )
                items.add(CashOutAgreementAdapterItem(response.previewInformation.loanAgreement))
                items.add(CashOutEmptyAdapterItem())

                // The merged reducer's kind 1 (buildCashOutPreview's is kind 0): the rows, the agreement, the
                // installments and the model type the cash-out sends, the feedback flag, and the loading done.
                viewModel.reduce {
                    // doneWithTraSummeryLoading is set only here, on the success path, and the
                    // error branch below leaves it unchanged.
                    copy(summaryAdapterItems = items, termsAndConditionsAgreement = response.previewInformation.loanAgreement,
                        selectedInstallments = response.request.installments, requestModelType = response.nextRequestModelType,
                        shouldShowFeedbackForm = response.others.requestCashoutFeedback,
                        doneWithTraSummeryLoading = ValueBox(true))
                }
            } else {
                // REPAYMENT_ERROR: the screen's error dialog.
                viewModel.reduce { copy(showGenericErrorDialog = ValueBox(true)) }
            }

        }
    }
}
