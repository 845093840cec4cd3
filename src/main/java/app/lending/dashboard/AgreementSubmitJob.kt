/*
 * Submits acceptance of the given agreement ids through the view model's user service and returns
 * whether it succeeded.
 */
package app.lending.dashboard

import au.com.valbetec.data.model.user.Agreement
import logging.Logger.logError

class AgreementSubmitJob(private val viewModel: CashOutViewModel, private val agreementIds: List<String>) {

    suspend operator fun invoke(): Boolean {
        val response = try {
            viewModel.userService.submitAgreementAcceptance(Agreement(agreementIds.toTypedArray()))
        } catch (e: Exception) {
            logError(e)
            null
        }
        // A thrown exception or a null response counts as failure.
        return response?.isSuccessful == true
    }
}
