package signup.forms

import app.auth.session.UserRepository
import app.bank.linking.PrefixedCharSequence
import app.flow.input.FirstNameInput
import app.flow.input.FormInput
import app.flow.input.LastNameInput
import au.com.valbetec.R
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.data.model.user.UserDetail
import dynamicforms.DynamicForm as AppConfig
import resources.StringResources

internal class NameForm(
    private val userRepository: UserRepository,
    name: PersonName,
    title: PrefixedCharSequence?,
    subtitle: PrefixedCharSequence?,
    buttonLabel: PrefixedCharSequence?
) : AppConfig() {
    override val title: CharSequence? = title
    override val subtitle: CharSequence? = subtitle
    override val buttonLabel: CharSequence? = buttonLabel
    override val inputs: List<FormInput> = listOf(
        FirstNameInput(
            initialValue = name.firstName,
            inputType = R.id.form_input_first_name,
            hint = StringResources.text(R.string.legacy_name_hint_1), min = 1
        ),
        LastNameInput(
            initialValue = name.lastName,
            inputType = R.id.form_input_last_name,
            hint = StringResources.text(R.string.legacy_name_hint_2), min = 2
        )
    )

    override suspend fun submit() {
        // Starts from an empty UserDetail, so only the name fields collected here are set before
        // the update.
        var userDetail = UserDetail()
        inputs.forEach {
            when (it.inputType) {
                // Inputs are matched by view id rather than list position; an input with any other
                // id is ignored, and a non-String value makes the cast throw.
                R.id.form_input_first_name -> userDetail = userDetail.copy(firstName = it.currentValue as String)
                R.id.form_input_last_name -> userDetail = userDetail.copy(lastName = it.currentValue as String)
            }
        }
        userRepository.updateUserDetail(userDetail)
    }
}
