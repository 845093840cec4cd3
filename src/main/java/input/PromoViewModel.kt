package input

import app.flow.input.FormInput
import app.form.validators.PaymentDateValidator

/**
 * The last pay's day on the salary details (BrivizoViewModel.State.lastPaymentDateInput), as the
 * date picker writes it (dd/MM/yy): required and not after today; starts empty, labelled [text].
 */
class PromoViewModel(
    override val text: CharSequence,
) : FormInput(1, initialValue = "", validator = PaymentDateValidator)
