/*
 * Launches the product load lambda on the dashboard view model's state queue, carrying the
 * selected product and the hero flag, instead of loading here.
 */
package app.lending.dashboard

import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.eligibility.overview.Product
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ProductSelectCoroutine(fragment: LendingDashboardFragment, selectedProduct: Product, isFromHero: Boolean) {
    val viewModel2 = fragment.viewModel2
    viewModel2.launchInContext(viewModel2.stateQueue, ProductLoadLambda(viewModel2, selectedProduct, isFromHero));
}
