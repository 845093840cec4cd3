package au.com.valbetec.home.lending.eligibility.bankdetails

import android.os.Bundle
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import app.lending2.EligibilityViewModel
import au.com.valbetec.tracking.Screens
import common.LoadingStyle
import app.flow3.DeferredBinder
import app.databinding2.SettingsRowBinding
import flows.distinctValues
import flows.viewCheckChange
import kotlinx.coroutines.flow.map
import app.lending2.EligibilityMilestoneFragment
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import app.state2.BaseViewModel
import views.viewClickEvents

class EligibilityBankDetailsNewFragment :
        EligibilityMilestoneFragment<SettingsRowBinding, BankDetailsViewModel, BankDetailsViewModel.State>() {
    override val layoutId: Int = R.layout.fragment_kyc_bank_details_new
    override val components: List<DeferredBinder> = listOf(
        ViewLoadingConfig(LoadingStyle.BANK_DETAILS_NEW),
        DefaultDialogScreen(),
    )
    override val screen = Screens.ELIGIBILITY_BANK_DETAILS_NEW
    override val milestone = EligibilityMilestone.BANK_CONFIRMATION
    private val viewModel by vm<BankDetailsViewModel>(false)
    private val eligibilityViewModel by vm<EligibilityViewModel>(true)
    override val viewModel2: BaseViewModel<BankDetailsViewModel.State>
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entry waits until the first bank details state arrives, so the checkbox is set before
        // the screen appears.
        postponeEnterTransition()
    }

    override fun onBindingCreated(binding: SettingsRowBinding) {
        launchInView {
            viewModel.bankAccountRead()
        }
        // Null is let through here, unlike the other bank details screen. A missing input still
        // unchecks the box and starts the transition, so entry never waits on input that never
        // comes.
        observeState({ input ->
            binding.checkboxJointAccount.isChecked = input?.isJointAccount == true
            // This runs on every distinct emission, not just the first.
            startPostponedEnterTransition()
        }, viewModel2.stateFlow.map { it.bankDetailsInput }.distinctValues())
        launchCollect({
            binding.checkboxJointAccount.toggle()
        }, binding.checkboxLabel.viewClickEvents())

        // While bankDetailsInput is null, check changes are dropped.
        launchCollect({
            viewModel.bankDetailsInput = viewModel.bankDetailsInput?.copy(
                isJointAccount = it
            )
        }, binding.checkboxJointAccount.viewCheckChange(false))
        launchCollect({
            viewModel.submitBankDetails()
        }, binding.buttonNext.viewClickEvents())
        launchCollect({
            viewModel.openChat()
        }, binding.buttonChat.viewClickEvents())
    }
}
