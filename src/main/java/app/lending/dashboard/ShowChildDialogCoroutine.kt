package app.lending.dashboard

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingDashboardFragment
import platform.DispatchingFunction
import app.lending.LoanHistoryItem
import dialogs.showCustom

suspend fun ShowChildDialogCoroutine(fragment: LendingDashboardFragment, item: LoanHistoryItem) {
    // Evaluated only for its side effects.
    fragment.viewModel2;
    val dialog = Dialog.Custom.buildCustom(DialogType.INSTANCE).build();
    val childFragmentManager = fragment.childFragmentManager;
    // The child fragment manager ties the dialog to this fragment rather than to its activity.
    val dialogResults = showCustom(dialog, childFragmentManager, DispatchingFunction(26, fragment, item));
    // Dialog results are handled with the same fragment and history item.
    fragment.collectFlowWithHandler(AgreementDialogHandler(fragment, item, null), dialogResults);
}
