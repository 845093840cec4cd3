package app.lending.dashboard

/** Fetches the user's PayTo agreement again (`loadPayToAgreement`), what `awaitResult` gives the dashboard's PayTo cards. */
class ReloadJob(private val viewModel: CashOutViewModel) {
    suspend operator fun invoke(): Any? = viewModel.loadPayToAgreement()
}
