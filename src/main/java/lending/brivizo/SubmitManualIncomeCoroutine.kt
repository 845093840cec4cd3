/*
 * Submits the manual income form: it checks the amount and date inputs, builds a request from the
 * current state, sends it through ManualIncomeService, and on success flags the submit and
 * navigates back.
 */
package lending.brivizo

import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.finance.ManualIncomeRequest
import au.com.valbetec.network.contracts.ManualIncomeService
import app.bank.linking.ValueBox
import app.navigation.NavigationHost
import network.responses.throwIfError
import app.flow.input.allValid

internal class SubmitManualIncomeCoroutine(private val owner: BrivizoViewModel) {

    suspend operator fun invoke() {
        val state = owner.state

        // Invalid inputs end the call quietly, with no request, state change or navigation.
        if (!listOf(state.lastPaymentAmountInput, state.lastPaymentDateInput).allValid()) {
            return
        }
        // Missing selections become empty strings here instead of stopping the submit.
        val bankAccountId = state.selectedBankAccount?.financialAccountId.orEmpty()
        // The input value must be a String; "12.50" becomes 12.5f, while non-numeric text throws
        // NumberFormatException.
        val amount = (state.lastPaymentAmountInput.value as String).toFloat()
        val date = state.lastPaymentDate.orEmpty()
        val frequency = state.selectedPaymentFrequency?.title?.toString().orEmpty()

        val manualIncomeRequest = ManualIncomeRequest(
            bankAccountId = bankAccountId,
            lastPaidAmount = amount,
            lastPayDay = date,
            recurringFrequency = frequency
        )

        val manualIncomeResponse = (owner.manualIncomeService.value as ManualIncomeService).createManualIncome(
            request = manualIncomeRequest
        )

        // If throwIfError throws, the success branch below is skipped.
        manualIncomeResponse.throwIfError()

        // The state change and the back navigation popping up to and including the brivizo
        // container happen only on success.
        if (manualIncomeResponse.isSuccessful) {
            // ScreenConfigLambda's kind 19: the submit's result, which the success tracker reads.
            owner.setState { copy(submitFormSuccess = ValueBox(true)) }
            (owner.navigator.value as NavigationHost).dispatch(NavInstruction.Back(targetId = R.id.fragment_brivizo_container, inclusive = true))
        }
    }
}
