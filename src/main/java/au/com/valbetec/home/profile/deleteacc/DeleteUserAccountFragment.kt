package au.com.valbetec.home.profile.deleteacc

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.bank.linking.TypedIdentifiable
import app.databinding2.TwoButtonBinding
import app.flow2.BaseScreenFragment
import app.flow2.fragmentViewModel
import kotlinx.coroutines.flow.map
import app.profile.delete.DeleteAccountCancelAction
import app.profile.delete.DeleteAccountConfirmAction
import profileflow.DeleteAccountResultHandler
import app.flow3.DeferredBinder
import app.flow3.ViewTargetBinder
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import resources.StringResources
import viewevents.clicks

class DeleteUserAccountFragment :
    BaseScreenFragment<TwoButtonBinding, DeleteAccountViewModel, DeleteAccountViewModel.State>() {

    /**
     * Every loading target shows the same progress bar, and the toolbar shows the delete-account
     * title; a request that fails shows the generic error.
     */
    override val components: List<DeferredBinder> = listOf(
        ViewTargetBinder({ R.id.progress_bar }),
        ToolbarScreen(initialTitle = StringResources.text(R.string.delete_my_account_screent_title)),
        DefaultDialogScreen(),
    )

    /**
     * Runs each time a binding is created, so both click streams and the outcome observer are
     * wired again for every new view.
     */
    override fun onBindingCreated(binding: TwoButtonBinding) {
        // The binding's secondary button is the delete button, its primary the cancel button.
        val onDeleteClicked = binding.secondaryButton.clicks()
        launchOnEach(
            DeleteAccountConfirmAction(this@DeleteUserAccountFragment, null),
            onDeleteClicked
        )

        val onCancelClicked = binding.primaryButton.clicks()
        launchOnEach(
            DeleteAccountCancelAction(this@DeleteUserAccountFragment, null),
            onCancelClicked
        )

        // Reacts to the outcome of the account deletion request
        launchCollect(
            DeleteAccountResultHandler(this@DeleteUserAccountFragment, null),
            viewModel.stateFlow().map { it.isAccountDeleteExecutedSuccessfully }
        )
    }

    override val layoutId: Int = R.layout.fragment_delete_my_account_screen
    override val currentScreen: TypedIdentifiable =
        Screens.APP_DELETE_OWN_ACCOUNT
    override val viewModel: DeleteAccountViewModel by fragmentViewModel()
}
