package signup.forms

import app.auth.session.UserRepository
import app.bank.linking.PrefixedCharSequence
import app.flow.input.PhoneNumberInput
import au.com.valbetec.R
import au.com.valbetec.commonviews.forms.PhoneNumberAlreadyExistsException
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.data.model.user.UserDetail
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.api.models.MobileNumberRequest
import dynamicforms.DynamicForm as AppConfig
import resources.StringResources

internal class UserPhoneForm(
    private val userRepository: UserRepository,
    private val unauthenticatedLoginService: UnauthenticatedLoginService,
    phoneNumber: PhoneNumber,
    title: PrefixedCharSequence?,
    buttonLabel: PrefixedCharSequence?
    ) : AppConfig() {

    override val title: CharSequence? = title
    override val subtitle: CharSequence? = null
    override val buttonLabel: CharSequence? = buttonLabel
    override val inputs: List<PhoneNumberInput> = listOf(
        PhoneNumberInput(
            initialValue = phoneNumber.formatForDisplay(),
            inputType = R.id.form_input_phone_number,
            hint = StringResources.text(R.string.legacy_mobile_hint_1), min = 1
        )
    )

    override suspend fun submit() {
        var userDetail = UserDetail()
        inputs.forEach {
            when (it.inputType) {
                // The number shown in display format is parsed back and stored in local form, the
                // same form the existence check sends.
                R.id.form_input_phone_number -> userDetail =
                    userDetail.copy(mobile = PhoneNumber(it.currentValue as String).localNumber)
            }
        }
        try {
            // A 200 means the number already belongs to an account, so the form fails instead of
            // saving.
            val response = unauthenticatedLoginService.checkMobileNumber(MobileNumberRequest(userDetail.mobile))
            if (response.code() == 200) {
                throw PhoneNumberAlreadyExistsException
            }
        } catch (exception: retrofit2.HttpException) {
            // A 404 is not an error here; any other HTTP error is rethrown
            if (exception.code() != 404) {
                throw exception
            }
        }
        // Reached only when the check did not return 200 and any HTTP error was a 404.
        userRepository.updateUserDetail(userDetail)
    }
}
