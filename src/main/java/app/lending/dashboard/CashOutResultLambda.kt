package app.lending.dashboard

import androidx.viewbinding.ViewBinding
import app.dialog2.showAlert
import app.dialog2.showCustom
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.LendingDashboardFragment
import cashout.CashOutRequestedEvent
import text.formattedTextOf
import text.textOf

class CashOutResultLambda(
    private val fragment: LendingDashboardFragment
) : suspend (CashOutRequestedEvent) -> Unit {

    override suspend fun invoke(event: CashOutRequestedEvent) {
        with(fragment) {
            // cashOutSuccessFlow is reset to null before any result dialog is built or shown.
            cashOutSuccessFlow.emit(null)

            // On success the title carries the formatted amount. On failure the generic error
            // title and message are used.
            val titleText = if (event.isSuccessful) {
                formattedTextOf(R.string.label_withdrawal_success, Currency(event.amount).format())
            } else {
                textOf(R.string.error_generic_title)
            }
            // The success dialog is a custom layout that never reads this, so its message is null.
            val messageText = if (event.isSuccessful) null else textOf(R.string.error_generic_message)

            val dialog = if (!event.isSuccessful) {
                Dialog.Alert.builder {
                    title(titleText)
                    message(messageText)
                }.build()
            } else {
                Dialog.Custom.builder(DialogLayouts.layoutVariantB).build()
            }

            // Only Alert and Custom are built above, so this method never reaches the else branch.
            val flow = when (dialog) {
                is Dialog.Alert -> {
                    showAlert(
                        dialog = dialog,
                        fragmentManager = childFragmentManager,
                    )
                }
                is Dialog.Custom<*> -> {
                    // The cast is unchecked, so bindCashOutSuccess receives the binding as a plain
                    // ViewBinding.
                    @Suppress("UNCHECKED_CAST")
                    showCustom(
                        dialog = dialog as Dialog.Custom<ViewBinding>,
                        fragmentManager = childFragmentManager,
                        bind = { binding, _ ->
                            bindCashOutSuccess(binding, event)
                        },
                    )
                }
                else -> throw IllegalStateException("Dialog type is not handled")
            }

            // Results from both the alert and the success dialog go to CashOutDialogLambda, which
            // may then show the feedback form.
            val action = CashOutDialogLambda(event, fragment)

            collectFlowWithHandler(action, flow)
        }
    }

}
