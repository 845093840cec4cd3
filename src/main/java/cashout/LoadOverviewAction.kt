package cashout

import app.text.ChatOnCashOutFlowKey

class LoadOverviewAction(private val viewModel: CashOutViewModel) : SuspendAction  {
    override suspend fun perform() {
        val eligibility =  viewModel.eligibility.value.fetchConfiguration(
            Boolean::class,
            ChatOnCashOutFlowKey.INSTANCE
        )
        val overview = viewModel.lendingService.value.getLendingOverview()

        // Both branches dispatch the same copier; only the second argument differs, and it always
        // matches the loan setting's first-time flag.
        when (overview.loanSetting.isFirstTime) {
            true -> {

                viewModel.dispatch(CashOutStateCopier(eligibility,true))
            }
            false -> {
                viewModel.dispatch(CashOutStateCopier(eligibility,false))

            }
        }

    }

}
