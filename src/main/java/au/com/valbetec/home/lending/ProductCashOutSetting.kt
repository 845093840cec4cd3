/*
 * Cash-out limits for one product, with amounts defaulting to zero. Each read wraps
 * availableAmount, and currentAmount when it is not null, in a new Currency.
 */
package au.com.valbetec.home.lending

import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.eligibility.overview.Product

data class ProductCashOutSetting(
    val product: Product,
    val minimumAmount: Int = 0,
    val maximumAmount: Int = 0,
    val stepAmount: Int = 0,
    val availableAmount: Int = 0,
    val currentAmount: Int? = null,
) {
    val availableCurrency: Currency
        get() = Currency(availableAmount)

    val currentCurrency: Currency?
        get() = currentAmount?.let { Currency(it) }
}
