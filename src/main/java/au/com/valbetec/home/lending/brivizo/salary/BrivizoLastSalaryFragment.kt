/*
 * Collects the amount and date of the last salary payment and submits them through the shared
 * BrivizoViewModel. Two inputs held in the view model's state are bound to the form's fields. The
 * button's clicks go to a submit handler. submitFormSuccess is streamed to a success tracker. The
 * date field opens a picker when it is clicked or when it gains focus.
 */
package au.com.valbetec.home.lending.brivizo.salary

import au.com.valbetec.R
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.databinding2.InputFormBinding
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.home.lending.brivizo.sharedViewModelOf
import app.belsaza.BrivizoDatePickerLauncher
import app.belsaza.BrivizoSubmitHandler
import app.belsaza.ManualIncomeSuccessTracker
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import ui.ViewTargets
import viewevents.clicks
import reactivecircus.flowbinding.android.view.focusChanges

class BrivizoLastSalaryFragment : BaseScreenFragment<InputFormBinding, BrivizoViewModel, BrivizoViewModel.State>() {

    override val layoutId = R.layout.fragment_brivizo_last_payment

    override val viewModel by sharedViewModelOf<BrivizoViewModel>()

    override fun onBindingCreated(viewBinding: InputFormBinding) {
        with(viewModel.state) {
            // The inputs are bound in the view lifecycle's scope, so the bindings end when the
            // view is destroyed even if the fragment itself survives.
            lastPaymentAmountInput.bindTo(viewBinding.firstInput, viewLifecycleOwner.lifecycleScope)
            lastPaymentDateInput.bindTo(viewBinding.secondInput, viewLifecycleOwner.lifecycleScope)
        }

        // The tracker receives only submitFormSuccess, so a submit outcome is observed apart from
        // the other state fields.
        collectFlowWithHandler(ManualIncomeSuccessTracker(this), viewModel.stateFlow().map { it.submitFormSuccess })

        launchCollect(
            BrivizoSubmitHandler(viewBinding, this), viewBinding.button.clicks()
        )

        launchCollect(
            BrivizoDatePickerLauncher(this, viewBinding),
            viewBinding.secondInput.run {
                // focusChanges emits true on gaining focus and false on losing it, and the filter
                // keeps only true, so leaving the field never launches the picker.
                merge(
                    clicks(),
                    focusChanges().filter { it }
                )
            }
        )
    }

    override val screen = Screens.MANUAL_INCOME_SUBMISSION

    /**
     * ViewLoadingConfig targets the submit button, tying the loading display to the control that
     * starts the submission.
     */
    override val components = listOf(
        ViewLoadingConfig(ViewTargets.submitButtonId),
        DefaultDialogScreen()
    )
}
