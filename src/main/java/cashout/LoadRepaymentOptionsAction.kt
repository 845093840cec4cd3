package cashout


class LoadRepaymentOptionsAction(private val viewModel: CashOutViewModel,private val amount: Int) : SuspendAction {
    override suspend fun perform() {

        // The amount goes to the service as a decimal string.
        val fetchedRepaymentOptions = viewModel.lendingService.value.getRepaymentOptions(amount.toString())
        // Models are built before the size check, so an empty list still reaches
        // buildRepaymentItems before the throw.
        val models = viewModel.buildRepaymentItems(fetchedRepaymentOptions.repayments, null)

        when (fetchedRepaymentOptions.repayments.size) {
            0 -> {
                throw IllegalStateException("No repayment options are returned")
            }
            1 -> {
                // Only one plan: take its installments and build the preview right away
                val installments = fetchedRepaymentOptions.repayments.first().installments
                // This shadows the constructor amount: the preview uses the value held in state.
                val amount = viewModel.state.cashOutValue
                // With no amount in state, the preview cannot be built and the load fails.
                val finalisedAmount = amount?.amount
                    ?: throw IllegalStateException("Amount not provided")

                viewModel.buildCashOutPreview(
                    finalisedAmount.toInt(),
                    amount,
                    installments
                )

                // Kind 26 of the merged reducer: the options, the one plan's installments and its row.
                viewModel.dispatch { copy(repaymentOptions = fetchedRepaymentOptions.repayments, selectedInstallments = installments, repaymentAdapterItems = models) }


            }
            else -> {

                // Several plans: the user has to select one

                // The merged reducer: the options and their rows, none selected yet.
                viewModel.dispatch { copy(repaymentOptions = fetchedRepaymentOptions.repayments, repaymentAdapterItems = models) }
            }
        }
    }

}
