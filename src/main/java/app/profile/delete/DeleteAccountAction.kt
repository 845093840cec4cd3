package app.profile.delete

import app.bank.linking.ValueBox
import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel

class DeleteAccountAction(private val viewModel: DeleteAccountViewModel) {

    suspend operator fun invoke() {
        // Only a successful response sets the deletion flag to true. Any other response sets it to
        // false.
        when {
            viewModel.userService.value.deleteAccount().isSuccessful -> viewModel.setState { copy(isAccountDeleteExecutedSuccessfully = ValueBox(true)) }
            else -> viewModel.setState { copy(isAccountDeleteExecutedSuccessfully = ValueBox(false)) }
        }
    }
}
