/*
 * Shows the salary account confirmation in the eligibility flow. The enter transition is held back
 * until the first input value reaches the screen. The account details and the product's notes are
 * bound from the view model, and a toggle records whether the account is joint. The secondary
 * button hands control to BankDetailsNewNextAction, and the primary button tracks a chat tap and
 * then calls openChat.
 */
package au.com.valbetec.home.lending.eligibility.bankdetails

import android.os.Bundle
import app.ui.screen.DefaultDialogScreen
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import app.databinding2.SettingsRowBinding
import app.bankdetails.BankAccountDetailsBinder
import app.bankdetails.BankConfirmationNotesBinder
import app.bankdetails.BankDetailsNewNextAction
import app.events.checkedFlow
import app.flow2.fragmentViewModel
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.tracking.ActionNames
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.lending2.EligibilityMilestoneFragment
import viewevents.clicks

class EligibilityBankDetailsNewFragment :
        EligibilityMilestoneFragment<SettingsRowBinding, BankDetailsViewModel, BankDetailsViewModel.State>() {
    override val layoutId: Int = R.layout.fragment_kyc_bank_details_new
    override val components: List<DeferredBinder> = listOf(
        DefaultDialogScreen(),
    )
    override val screen = Screens.ELIGIBILITY_BANK_DETAILS_NEW
    override val milestone = EligibilityMilestone.BANK_CONFIRMATION
    override val viewModel: BankDetailsViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer on bankDetailsInput below calls startPostponedEnterTransition, so the
        // screen appears once the first input value arrives.
        postponeEnterTransition()
    }

    override fun onBindingCreated(binding: SettingsRowBinding) {
        launchInScope {
            // Fills an empty input first, so the joint-account toggle has an input to copy its
            // flag into.
            viewModel.bankAccountRead()
            // The salary account is loaded and the product's notes shown.
            BankConfirmationNotesBinder(this@EligibilityBankDetailsNewFragment, binding).bind()
        }
        // The account may be null, because State starts without one; the details are bound again
        // only when the value changes.
        observe({ account ->
            BankAccountDetailsBinder(account, binding, this).bind()
        }, viewModel.stateFlow().map { it.bankAccountDetails }.distinctUntilChanged())
        // Unlike the form screen, this does not filter out null: a missing input shows the toggle
        // off, and the transition starts on the first value either way.
        observe({ input ->
            binding.toggle.isChecked = input?.isJointAccount == true
            startPostponedEnterTransition()
        }, viewModel.stateFlow().map { it.bankDetailsInput }.distinctUntilChanged())
        launchCollect({
            // A tap on the row's value flips the toggle, and the change then reaches the state
            // through the checked flow below.
            binding.toggle.toggle()
        }, binding.valueView.clicks())

        launchCollect({
            // While no input exists, the safe call drops the change; otherwise only the joint flag
            // is replaced.
            viewModel.bankDetailsInput = viewModel.bankDetailsInput?.copy(
                isJointAccount = it
            )
        }, binding.toggle.checkedFlow(false))
        launchCollect({
            BankDetailsNewNextAction(binding, this)()
        }, binding.secondaryButton.clicks())
        launchCollect({
            // Tracked before openChat, which logs out the chat session and then tracks its own
            // support contact.
            trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.CHAT_WITH_US)))
            viewModel.openChat()
        }, binding.primaryButton.clicks())
    }
}
