package app.lending.dashboard

import au.com.valbetec.home.lending.eligibility.overview.Product

class ProductTraLauncher(private val viewModel: CashOutViewModel) {
    fun launch() {
        viewModel.launchInContext(
            dispatchContext = viewModel.stateQueue,
            block = ProductLoadLambda(viewModel, Product.TRA, force = true)
        )
    }
}
