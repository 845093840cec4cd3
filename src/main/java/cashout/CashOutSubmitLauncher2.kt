/*
 * Sends a TRA cash-out request and reports its outcome. The payload carries the amount, the
 * state's requestModelType and the chosen installments. Once the call returns, a
 * CashOutRequestedEvent goes to the GlobalEventBus whatever the result. A response code of
 * "Success" then logs a loan-accepted event to AppsFlyer, tracks the cash-out events and navigates
 * back to home, while any other code raises the generic error dialog in state.
 */
package cashout

import app.settings.LoanConstants
import au.com.valbetec.R
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.lending.TraPayloadInstallment
import app.bank.linking.ValueBox
import app.common.error.GlobalEventBus
import org.koin.core.component.get
import com.appsflyer.AppsFlyerLib
import app.dispatch3.CoroutineUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import app.payload.TraPayload
import resources.StringResources
import app.bank.linking.TrackingApplication
import app.analytics.tracking.CashOutEventFlag
import app.analytics.tracking.CashOutEventWithCount
import app.core.ViewUtils

class CashOutSubmitLauncher2(
    private val viewModel: CashOutViewModel,
    private val productId: String,
    private val accountId: String,
    private val amount: Int, private val selection: List<TraPayloadInstallment>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return CoroutineUtils.runRequest(viewModel) {
            // requestModelType is the nextRequestModelType that RepaymentPreviewLauncher stores
            // when it has run, and toList() gives the payload its own list rather than the
            // caller's.
            val temp = viewModel.workflowService.value.submitTraCashOutRequest(
                productId,
                accountId, TraPayload(
                    amount,
                    viewModel.state.requestModelType.toString(),
                    selection.toList()
                )
            )

            viewModel.get<GlobalEventBus>().let { stateHolder ->
                val isSucess = temp.responseCode == "Success"
                // The review flag is true only for a successful submit when the preview asked for
                // feedback through shouldShowFeedbackForm.
                val shouldReviewAtsore = isSucess && viewModel.state.shouldShowFeedbackForm

                stateHolder.postEvent(
                    CashOutRequestedEvent(
                        amount,
                        isSucess,
                        shouldReviewAtsore
                    )
                )
            }
            // The match is exact and case-sensitive, so any other code, "success" included, takes
            // the error branch.
            if (temp.responseCode == "Success") {
                val loadingData = HashMap<String, Any>()
                loadingData[LoanConstants.loanId] = ""
                // An amount of 250 is logged as "$250".
                loadingData[LoanConstants.loanAmount] = "\$${amount}"
                loadingData[LoanConstants.loanType] = "TRACashout"
                // The period comes from the state's selectedInstallments rather than from
                // selection, with an empty list when there are none, followed by the localised
                // word for days.
                loadingData[LoanConstants.loanPeriod] =
                    ViewUtils.termInDays(viewModel.state.selectedInstallments
                        ?: emptyList()) + " " + StringResources.getString(R.string.days)
                val date = Date()
                var stringDate: String? = null
                try {
                    stringDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                } catch (e: Exception) {
                }

                // If formatting threw, stringDate is still null and the concatenation stores the
                // text "null".
                loadingData[LoanConstants.loanDate] = "" + stringDate

                AppsFlyerLib.getInstance().logEvent(
                    TrackingApplication.appContext(),
                    LoanConstants.loanAccepted,
                    loadingData
                )
                viewModel.trackingEvents.value.run {
                    trackEvent(
                        TrackingElement.Event(
                            CashOutEventWithCount(
                                amount,
                                // at least 1, also when nothing is selected
                                max(1, selection.size)
                            )
                        )
                    )
                    // The == true check makes a null isFirstCashOut count as not first, so the
                    // flag event is skipped.
                    if (viewModel.state.isFirstCashOut == true) {
                        CashOutEventFlag.apply { trackEvent(TrackingElement.Event(this)) }
                    }
                }

                // Passing true pops back to the home screen and leaves home itself on the stack.
                viewModel.navigateAfterSubmit(true)
            } else {
                // A failure reduces SUBMIT_ERROR without navigating: the screen's error dialog.
                viewModel.reduce { copy(showGenericErrorDialog = ValueBox(true)) }
            }
        }
    }
}
