/*
 * Shows the delay-repayment dialog with its label and switch set from a Boolean taken out of the
 * ValueBox. It then collects the dialog's result flow with a DelayRepaymentActionHandler bound to
 * the same fragment.
 */
package app.lending.dashboard

import app.dialog2.showCustom
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingDashboardFragment
import app.bank.linking.ValueBox
import layouts.DialogInflaters

class ToggleDialogLambda(
    private val fragment: LendingDashboardFragment
) : suspend (ValueBox?) -> Unit {

    override suspend fun invoke(event: ValueBox?) {
        val valueBox = event ?: return
        // Returns early, showing no dialog, when the event is null or the box yields no Boolean.
        val active = valueBox.getAndClear<Boolean?>() ?: return

        with(fragment) {
            val flow = showCustom(
                dialog = Dialog.Custom.builder(DialogInflaters.delayRepayment).build(),
                fragmentManager = childFragmentManager,
                bind = { binding, _ ->
                    binding.tvToggleCurrently.config(active)
                    binding.swToggle.isChecked = active
                },
            )

            val action = DelayRepaymentActionHandler(
                fragment = fragment
            )

            collectFlowWithHandler(
                action = action,
                flow = flow
            )
        }
    }

}
