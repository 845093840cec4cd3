package app.lending.dashboard

suspend fun ConfirmNameChangeCoroutine(viewModel: LendingViewModel) {
    viewModel.lendingService.confirmNameChange();
    // If the confirmation call throws, the refresh is skipped.
    viewModel.refresh(false);
}
