/*
 * Turns a cash-out result into a dialog: a plain alert with the generic error title and message
 * when the request failed, or the custom success layout showing the formatted amount. Whichever
 * dialog is shown, its result flow is collected with a CashOutDialogLambda bound to the same
 * event, which may then open the feedback form.
 */
package app.lending.dashboard

import app.databinding2.LottieStatusBinding
import app.dialog2.showAlert
import app.dialog2.showCustom
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.LendingDashboardFragment
import cashout.CashOutRequestedEvent
import kotlinx.coroutines.flow.Flow
import ui.formatTextOf
import strings.textOf

class CashOutResultLambda(
    private val fragment: LendingDashboardFragment
) : suspend (CashOutRequestedEvent) -> Unit {

    override suspend fun invoke(event: CashOutRequestedEvent) {
        with(fragment) {
            cashOutSuccessFlow.emit(null)

            // On success the title is the withdrawal label filled with the amount formatted
            // through Currency; it is written into the success layout's message text, not into a
            // title field.
            val titleText = if (event.isSuccessful) {
                formatTextOf(R.string.label_withdrawal_success, Currency(event.amount).format())
            } else {
                textOf(R.string.error_generic_title)
            }
            val messageText = if (event.isSuccessful) null else textOf(R.string.error_generic_message)

            val dialog = if (!event.isSuccessful) {
                Dialog.Alert.builder {
                    it.title = titleText
                    it.message = messageText
                }.build()
            } else {
                // The success layout with its celebration (kind 13 of DashboardLambda).
                Dialog.Custom.builder(DashboardLambda.cashoutSuccessLayout).build()
            }

            // Only Alert and Custom are built above, so the else branch throws only if the dialog
            // choice changes to another type.
            val flow: Flow<Any> = when (dialog) {
                is Dialog.Alert -> {
                    showAlert(dialog, childFragmentManager)
                }
                is Dialog.Custom -> {
                    showCustom(dialog, childFragmentManager) { binding ->
                        bindCashOutSuccess(binding as LottieStatusBinding, titleText)
                    }
                }
                else -> throw IllegalStateException("Dialog type is not handled")
            }

            val action = CashOutDialogLambda(event, fragment)

            collectFlowWithHandler(action, flow)
        }
    }

    /** The success dialog's title: the amount on its way (written from its caller). */
    private fun bindCashOutSuccess(binding: LottieStatusBinding, titleText: CharSequence) {
        binding.messageText.text = titleText
    }
}
