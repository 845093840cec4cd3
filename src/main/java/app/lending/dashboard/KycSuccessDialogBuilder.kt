/*
 * Fills an AlertBuilder for the dialog shown after KYC succeeds, choosing its content from the
 * view model's kycStore and the product's cash-out setting.
 */
package app.lending.dashboard

import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.ProductCashOutSetting
import strings.textOf
import ui.formatTextOf

class KycSuccessDialogBuilder(private val viewModel: CashOutViewModel,
                              private val cashOutSetting: ProductCashOutSetting) : Function1<AlertBuilder, Unit> {
    override fun invoke(builder: AlertBuilder) {
        // A KYC redo gets a close-only dialog; a first KYC offers the pay advance, naming its
        // maximum amount.
        // The dashboard's KYC store stands for the repayment store the code named.
        if (viewModel.kycStore.isKycRedo()) {
            with(builder) {
                title = textOf(R.string.kyc_redo_success_dialog_title)

                // The subtitle is optional; without it the redo dialog has only a title and a
                // close button.
                if (viewModel.kycStore.hasRedoSubtitle()) {
                    message = textOf(R.string.kyc_redo_success_dialog_subtitle)
                }

                setTertiaryCta(textOf(R.string.button_close))
            }
        } else {
            with(builder) {
                title = textOf(R.string.kyc_success_title)
                // Formatted once, always with decimals, and reused in both the message and the
                // first button, so they show the same figure.
                val maxCurrency = Currency(cashOutSetting.maximumAmount).format(Currency.DecimalDisplayOption.ALWAYS)
                message = formatTextOf(R.string.kyc_success_message_pay_advance, maxCurrency)
                // The pay-advance button reports input type PRIMARY and the skip button reports
                // DISMISSED, so the caller can tell the two choices apart.
                addCta(
                        formatTextOf(R.string.kyc_success_cta_pay_advance, maxCurrency),
                        Dialog.Alert.Cta.Style.SECONDARY,
                        Dialog.Alert.InputType.PRIMARY
                )
                addCta(
                        textOf(R.string.kyc_success_cta_skip_for_now),
                        Dialog.Alert.Cta.Style.TERTIARY,
                        Dialog.Alert.InputType.DISMISSED
                )
            }
        }
    }
}
