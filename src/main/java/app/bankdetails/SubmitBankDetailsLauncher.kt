/*
 * Sends a bank account built from the view model's state to the lending service. The account is
 * either the stored lending account or the typed name, BSB and number. An unsuccessful response
 * becomes an HttpException, which is turned into a CustomDisplayableError. That error carries the
 * server text for a 400 joint-account rejection and a generic bank-details message for any other
 * failure.
 */
package app.bankdetails

import app.dispatch3.withDispatcher
import app.logging.LogTrees
import app.resources.getString
import au.com.valbetec.R
import au.com.valbetec.arch.errors.CustomDisplayableError
import au.com.valbetec.data.lending.BankAccount
import au.com.valbetec.home.lending.eligibility.IdentifiableKYCErrors
import retrofit2.HttpException

class SubmitBankDetailsLauncher(
    private val viewModel: BankDetailsViewModel,
    private val useLendingDetails: Boolean
) {

    suspend operator fun invoke() = withDispatcher(viewModel) {
        // When state has no input, nothing is sent and the call returns without error.
        val bankDetailsInput = viewModel.state.bankDetailsInput ?: return@withDispatcher

        if (!useLendingDetails) {
            // Runs before the request, so it happens even when the request then fails.
            bankDetailsInput.release()
        }

        try {
            val response = if (useLendingDetails) {
                val bankAccountDetails = viewModel.state.bankAccountDetails
                // No name is sent, and the BSB and masked number come from the stored lending
                // account; if that account is null, both are sent as null.
                viewModel.lendingService.value.putBankAccountDetails(
                    BankAccount(
                        null,
                        bsb = bankAccountDetails?.bsb,
                        accountNumber = bankAccountDetails?.fullMaskedNumber,
                        isJointAccount = bankDetailsInput.isJointAccount
                    )
                )
            } else {
                // The account name is the first and last name joined by one space.
                val value = bankDetailsInput
                viewModel.lendingService.value.putBankAccountDetails(
                    BankAccount(
                        "${value.firstName.value} ${value.lastName.value}",
                        value.bsb.value,
                        value.accountNumber.value,
                        value.isJointAccount
                    )
                )
            }

            // Raising it here sends non-success responses into the catch below.
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
        } catch (error: HttpException) {
            // Quotes are removed so that a body such as a quoted JSON string can match an
            // identifier, and a missing body becomes an empty string.
            val errorBody = error.response()?.errorBody()?.string().orEmpty().replace("\"", "")
            // Only a 400 whose body resolves to JOINT_ACCOUNT_UNSUPPORTED shows the server text;
            // every other 400 and every other code is logged and gets the generic message.
            if (error.code() == 400) {
                val errorReason = IdentifiableKYCErrors.findElement(errorBody)
                if (errorReason == IdentifiableKYCErrors.JOINT_ACCOUNT_UNSUPPORTED) {
                    throw CustomDisplayableError(errorBody)
                }
            }

            LogTrees.logError(error)
            throw CustomDisplayableError(getString(R.string.error_kyc_bank_details_bsb_acc))
        }
    }
}
