package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.state.Session

/** Puts the PayTo agreement task's loading state into the view model's state. */
class AgreementFlowProducer(private val viewModel: PayToInfoViewModel) : suspend (Session) -> Unit {
    override suspend fun invoke(loading: Session) = viewModel.setState { copy(loading = loading) }
}
