/*
 * Handles the submit tap on the manual income form: it hides the keyboard, records a button-tapped
 * tracking event, then starts the submission coroutine through the fragment's view model.
 */
package app.belsaza

import app.databinding2.InputFormBinding
import app.core.ViewUtils
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.brivizo.salary.BrivizoLastSalaryFragment
import au.com.valbetec.tracking.ActionNames
import lending.brivizo.SubmitBrivizoCoroutine

class BrivizoSubmitHandler(
    private val binding: InputFormBinding,
    private val fragment: BrivizoLastSalaryFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(tap: Unit) = submit()

    suspend fun submit() {
        ViewUtils.hideKeyboard(binding.button)
        val event = TrackingElement.Event(
            EventIdentifier.ButtonTapped(ActionNames.MANUAL_INCOME_SUBMIT)
        )

        // The tap is tracked before submission starts, so it is recorded whatever the submission's
        // outcome.
        fragment.trackEvent(event)
        val viewModel = fragment.viewModel2
        viewModel.launchInContext { SubmitBrivizoCoroutine(viewModel)() }
    }
}
