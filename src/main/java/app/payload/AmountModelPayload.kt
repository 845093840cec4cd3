/*
 * Pairs an amount with a request type string, compared by value.
 */
package app.payload

data class AmountModelPayload(
    val amount: Int,
    val requestModelType: String
)
