/*
 * Starts the debug login from the fragment by reading both checkbox states once, at call time, and
 * handing them with the activity and context to DebugLoginLauncher inside the view model's
 * coroutine.
 */
package app.debug

import au.com.valbetec.debug.view.MainDebugFragment
import databinding.KycSetupBindingBase

internal suspend fun linkBankAction(mainDebugFragment: MainDebugFragment, vb: KycSetupBindingBase) {
    val viewModel = mainDebugFragment.viewModel2
    val activity = mainDebugFragment.requireActivity()
    val requireContext = mainDebugFragment.requireContext()
    val binding = vb
    val isChecked = binding.connectBankCheckbox.isChecked
    val isChecked2 = binding.prefillKycCheckbox.isChecked
    viewModel.launch { DebugLoginLauncher(viewModel, activity, isChecked, isChecked2, requireContext).launch() }
}
