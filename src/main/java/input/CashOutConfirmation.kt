package input

import app.flow.input.FormInput
import app.form.validators.AmountValidator

/**
 * The last pay's amount on the salary details (BrivizoViewModel.State.lastPaymentAmountInput): a
 * required amount of at least 1 that starts empty, labelled [text].
 */
class CashOutConfirmation(
    override val text: CharSequence,
) : FormInput(1, initialValue = "", validator = AmountValidator)
