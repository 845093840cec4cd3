/*
 * Runs productOverviewLoader for one product inside runRequest.
 */
package app.lending.dashboard

import au.com.valbetec.home.lending.eligibility.overview.Product
import app.dispatch3.runRequest

internal suspend fun CashOutViewModel.productOverviewUpdater(product: Product) =
    runRequest { productOverviewLoader(product) }
