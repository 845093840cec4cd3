/*
 * Confirms the name change with the lending service, then refreshes the view model.
 */
package app.lending.dashboard

suspend fun ConfirmNameChangeCoroutine(viewModel: CashOutViewModel) {
    viewModel.lendingService.confirmNameChange();
    viewModel.refresh(false);
}
