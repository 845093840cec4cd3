package au.com.valbetec.home.profile.deleteacc

import au.com.valbetec.R
import app.profile.ProfileContainerViewModel
import au.com.valbetec.tracking.Screens
import app.databinding2.TwoButtonBinding
import common.ITrackedScreen
import delegates.viewModelDelegate
import app.flow2.BaseScreenFragment
import kotlinx.coroutines.flow.map
import app.profile.delete.DeleteAccountCancelAction
import app.profile.delete.DeleteAccountConfirmAction
import profileflow.DeleteAccountResultHandler
import app.profile.delete.ViewStateReducer
import app.flow3.DeferredBinder
import app.flow3.ViewTargetBinder
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import uitext.resourceText
import viewevents.clicks

class DeleteUserAccountFragment :
    BaseScreenFragment<TwoButtonBinding, DeleteAccountViewModel, DeleteAccountViewModel.State>() {

    /**
     * The progress bar is chosen per target by ViewStateReducer.progressBarIdForTarget, and the
     * toolbar shows the delete-account title.
     */
    override val adapterItems: List<DeferredBinder> = listOf(
        ViewTargetBinder(ViewStateReducer::progressBarIdForTarget),
        ToolbarScreen(null, title = resourceText(R.string.delete_my_account_screent_title)),
        DefaultDialogScreen()
    )

    /**
     * Runs each time a binding is created, so both click streams and the outcome observer are
     * wired again for every new view.
     */
    override fun onBindingCreated(binding: TwoButtonBinding) {

        val onDeleteClicked = binding.buttonDeleteAccount.clicks()
        launchOnEach(
            DeleteAccountConfirmAction(this@DeleteUserAccountFragment, null),
            onDeleteClicked
        )

        val onCancelClicked = binding.buttonCancelDeleteAccount.clicks()
        launchOnEach(
            DeleteAccountCancelAction(this@DeleteUserAccountFragment, null),
            onCancelClicked
        )

        // Reacts to the outcome of the account deletion request
        observe(
            DeleteAccountResultHandler(this@DeleteUserAccountFragment, null),
            viewModel.stateFlow.map { it.isAccountDeleteExecutedSuccessfully }
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override val layoutId: Int = R.layout.fragment_delete_my_account_screen
    override val currentScreen: ITrackedScreen =
        Screens.APP_DELETE_OWN_ACCOUNT
    override val viewModel: DeleteAccountViewModel by viewModelDelegate()
    /**
     * Comes from the same delegate as viewModel but is not used on this screen.
     */
    private val profileViewModel: ProfileContainerViewModel by viewModelDelegate()
}
