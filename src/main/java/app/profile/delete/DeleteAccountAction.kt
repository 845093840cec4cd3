/*
 * Calls the user service's account deletion, then sets the view state's flag to true on a
 * successful response and false otherwise.
 */
package app.profile.delete

import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel

class DeleteAccountAction(private val viewModel: DeleteAccountViewModel) {

    suspend operator fun invoke() {
        when {
            viewModel.userService.value.deleteAccount().isSuccessful -> viewModel.setState(ViewStateReducer.deleteAccountLoadingOn.typed())
            else -> viewModel.setState(ViewStateReducer.deleteAccountLoadingOff.typed())
        }
    }
}
