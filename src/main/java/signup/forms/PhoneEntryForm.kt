package signup.forms

import app.bank.linking.PrefixedCharSequence
import app.flow.input.PhoneNumberInput
import au.com.valbetec.R
import au.com.valbetec.arch.form.validators.InvalidPhoneNumberException
import au.com.valbetec.commonviews.forms.PhoneNumberAlreadyExistsException
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.api.models.MobileNumberRequest
import dynamicforms.DynamicForm as AppConfig
import resources.StringResources

internal class PhoneEntryForm(
    private val unauthenticatedLoginService: UnauthenticatedLoginService,
    title: PrefixedCharSequence?,
    buttonLabel: PrefixedCharSequence?,
    private val onFormCompletedBlock: suspend (PhoneNumber) -> Unit
) : AppConfig() {

    override val title: CharSequence? = title
    override val subtitle: CharSequence? = null
    override val buttonLabel: CharSequence? = buttonLabel
    override val inputs: List<PhoneNumberInput> = listOf(
        PhoneNumberInput(
            inputType = R.id.form_input_phone_number,
            hint = StringResources.text(R.string.legacy_mobile_hint_1), min = 1
        )
    )

    override suspend fun submit() {
        // Kept as the default when no input carries the phone-number id.
        var phoneNumber = PhoneNumber("")
        inputs.forEach {
            when (it.inputType) {
                R.id.form_input_phone_number -> phoneNumber = PhoneNumber(it.currentValue as String)
            }
        }
        try {
            val response = unauthenticatedLoginService.checkMobileNumber(MobileNumberRequest(phoneNumber.localNumber))
            // 200 means the number is already registered and 400 that it was rejected; other
            // success codes fall through to completion.
            when (response.code()) {
                200 -> throw PhoneNumberAlreadyExistsException
                400 -> throw InvalidPhoneNumberException
            }
        } catch (exception: retrofit2.HttpException) {
            // A 404 is not an error here; any other HTTP error is rethrown
            if (exception.code() != 404) {
                throw exception
            }
        }
        // The callback gets the parsed PhoneNumber, not its local form, and only after the check
        // passed or answered 404.
        onFormCompletedBlock(phoneNumber)
    }
}
