package au.com.valbetec.home.lending.eligibility.bankdetails

import android.widget.TextView
import au.com.valbetec.R
import au.com.valbetec.arch.BuildVariant
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import app.lending2.EligibilityViewModel
import au.com.valbetec.tracking.Screens
import app.auth.session.UserPreferences
import common.LoadingStyle
import app.flow3.DeferredBinder
import app.databinding2.BankAccountBaseBinding
import flows.notNullValues
import flows.viewCheckChange
import kotlinx.coroutines.flow.map
import app.lending2.EligibilityMilestoneFragment
import org.koin.android.ext.android.inject
import app.ui.screen.ContainerLayoutListener
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import app.state2.BaseViewModel
import views.viewClickEvents

class EligibilityBankDetailsFragment : EligibilityMilestoneFragment<BankAccountBaseBinding,BankDetailsViewModel,BankDetailsViewModel.State>(){
    override val layoutId: Int = R.layout.fragment_kyc_bank_details
    override val components: List<DeferredBinder> = listOf(
        ViewLoadingConfig(LoadingStyle.BANK_DETAILS),
        DefaultDialogScreen(),
        ContainerLayoutListener(),
    )
    override val screen = Screens.ELIGIBILITY_BANK_DETAILS
    override val milestone = EligibilityMilestone.BANK_FORMS
    private val viewModel by vm<BankDetailsViewModel>(false)
    private val eligibilityViewModel by vm<EligibilityViewModel>(true)
    override val viewModel2: BaseViewModel<BankDetailsViewModel.State>
        get() = viewModel

    private val userPreferences: UserPreferences by inject()

    override fun onBindingCreated(binding: BankAccountBaseBinding) {
        launchInView {
            viewModel.bankAccountRead()
        }

        // Null inputs are filtered out, so the checkbox keeps its layout default until input
        // exists.
        observeState({ input ->
            binding.checkboxJointAccount.isChecked = input.isJointAccount
        }, viewModel.stateFlow.map { it.bankDetailsInput }.notNullValues())
        // Tapping the label toggles the box, so the label behaves as part of the checkbox.
        launchCollect({
            binding.checkboxJointAccount.toggle()
        }, binding.checkboxLabel.viewClickEvents())
        // Each check change is copied into the input. While bankDetailsInput is null the change is
        // dropped, because the safe call leaves it null.
        launchCollect({
            viewModel.bankDetailsInput = viewModel.bankDetailsInput?.copy(
                isJointAccount = it
            )
        }, binding.checkboxJointAccount.viewCheckChange(false))
        launchCollect({
            viewModel.submitBankDetails()
        }, binding.buttonNext.viewClickEvents())

        // Dev builds fill the fields with the words of the stored display name.
        if (BuildVariant.currentVariant() == BuildVariant.DEV) {
            // Splitting on single spaces means a null name fills nothing and double spaces give
            // empty words. Only the first four words are shown, so "Ann Lee" fills the first two
            // views.
            userPreferences.displayName?.split(" ")?.forEachIndexed { index, it ->
                val view: TextView? = when (index) {
                    0 -> binding.firstWordView
                    1 -> binding.secondWordView
                    2 -> binding.thirdWordView
                    3 -> binding.fourthWordView
                    else -> null
                }
                view?.text = it
            }
        }
    }

}
