package app.lending.dashboard

import au.com.valbetec.home.lending.eligibility.overview.Product

class ProductTraLauncher(private val viewModel: LendingViewModel) {
    fun launch() {
        viewModel.launchInContext(
            stateQueue = viewModel.stateQueue,
            block = ProductLoadLambda(viewModel, Product.TRA, launch = true)
        )
    }
}
