package app.lending.dashboard

import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.ProductCashOutSetting
import gk.params
import gk.str

class KycSuccessDialogBuilder(private val viewModel: CashOutViewModel,
                              private val cashOutSetting: ProductCashOutSetting) : Function1<AlertBuilder, Unit> {
    override fun invoke(builder: AlertBuilder) {
        // A KYC redo gets a close-only dialog; a first KYC offers the pay advance, naming its
        // maximum amount.
        if (viewModel.repaymentStore.isKycRedo()) {
            with(builder) {
                title = R.string.kyc_redo_success_dialog_title.str

                // The subtitle is optional; without it the redo dialog shows only a title and the
                // close button.
                if (viewModel.repaymentStore.hasRedoSubtitle()) {
                    message = R.string.kyc_redo_success_dialog_subtitle.str
                }

                setTertiaryCta(R.string.button_close.str)
            }
        } else {
            with(builder) {
                title = R.string.kyc_success_title.str
                // Formatted with two decimals once and reused in both the message and the pay
                // advance CTA label.
                val maxCurrency = Currency.format(Currency(cashOutSetting.maximumAmount), 2)
                message = R.string.kyc_success_message_pay_advance.params(maxCurrency)
                addCta(
                        R.string.kyc_success_cta_pay_advance.params(maxCurrency),
                        Dialog.Alert.Cta.Style.SECONDARY,
                        Dialog.Alert.InputType.PRIMARY
                )
                addCta(
                        R.string.kyc_success_cta_skip_for_now.str,
                        Dialog.Alert.Cta.Style.TERTIARY,
                        Dialog.Alert.InputType.DISMISSED
                )
            }
        }
    }
}
