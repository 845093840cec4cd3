/*
 * Launches the view model's repaymentAction task with a FetchRepaymentBlock built from the
 * screen's repayment amount argument.
 */
package app.payid.copy

import au.com.valbetec.home.lending.payid.PayIdInformationFragment

class PayIdDataUpdater(val fragment: PayIdInformationFragment) {
    suspend fun update() {
        fragment.run {
            val model = viewModel
            model.launchState(model.repaymentAction, FetchRepaymentBlock(args.repaymentAmount, model, null))
        }
    }
}
