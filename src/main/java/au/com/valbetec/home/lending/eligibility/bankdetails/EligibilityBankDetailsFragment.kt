/*
 * Shows the eligibility bank details form. It makes sure the view model holds an input, then keeps
 * the joint-account checkbox and the form fields in step with the state. Taps on the label or the
 * checkbox go back into the state as a copied input with the new flag. The next button hands
 * control to BankDetailsFragmentNextAction.
 */
package au.com.valbetec.home.lending.eligibility.bankdetails

import au.com.valbetec.R
import app.ui.screen.DefaultDialogScreen
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import app.bankdetails.BankDetailsFragmentNextAction
import app.bankdetails.BindBankDetailsInputs
import app.flow2.fragmentViewModel
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import app.databinding2.BankAccountBaseBinding
import app.events.checkedFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.lending2.EligibilityMilestoneFragment
import app.ui.screen.ContainerLayoutListener
import viewevents.clicks

class EligibilityBankDetailsFragment : EligibilityMilestoneFragment<BankAccountBaseBinding,BankDetailsViewModel,BankDetailsViewModel.State>(){
    override val layoutId: Int = R.layout.fragment_kyc_bank_details
    override val components: List<DeferredBinder> = listOf(
        DefaultDialogScreen(),
        ContainerLayoutListener(),
    )
    override val screen = Screens.ELIGIBILITY_BANK_DETAILS
    override val milestone = EligibilityMilestone.BANK_FORMS
    override val viewModel: BankDetailsViewModel by fragmentViewModel()

    override fun onBindingCreated(binding: BankAccountBaseBinding) {
        launchInScope {
            // Until this stores an input, the flows below filter out the null value and bind
            // nothing.
            viewModel.bankAccountRead()
        }

        // Runs on every state value that holds an input, so the checkbox follows the flag after
        // each copy made below.
        observe({ input ->
            binding.checkboxJointAccount.isChecked = input.isJointAccount
        }, viewModel.stateFlow().map { it.bankDetailsInput }.filterNotNull())
        // The fields are bound once per set of inputs (a joint-account change keeps them).
        observe(BindBankDetailsInputs(binding, this)::invoke,
            viewModel.stateFlow().map { it.bankDetailsInput }.filterNotNull().distinctUntilChangedBy { it.firstName })
        launchCollect({
            // A tap on the label flips the checkbox, and the change then reaches the state through
            // the checked flow below, just like a direct tap.
            binding.checkboxJointAccount.toggle()
        }, binding.checkboxLabel.clicks())
        launchCollect({
            // While no input exists, the safe call leaves the value null and the change is
            // dropped. Otherwise only the flag is replaced, and the field inputs stay the same
            // objects, so the binder above does not run again.
            viewModel.bankDetailsInput = viewModel.bankDetailsInput?.copy(
                isJointAccount = it
            )
        }, binding.checkboxJointAccount.checkedFlow(false))
        launchCollect({
            BankDetailsFragmentNextAction(binding, this)()
        }, binding.buttonNext.clicks())

    }

}
