/*
 * Holds an amount, a request type string and a list of nullable installment strings, compared by
 * value over all three.
 */
package app.payload

class AmountInstallmentPayload(
    val amount: Int,
    val requestModelType: String,
    val installments: List<String?>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountInstallmentPayload) return false
        if (amount != other.amount) return false
        if (installments != other.installments) return false
        if (requestModelType != other.requestModelType) return false
        return true
    }

    /**
     * Mixes amount, then installments, then requestModelType with factor 31, so equal objects hash
     * alike; the list hash depends on element order.
     */
    override fun hashCode(): Int {
        var result = amount
        result = result * 31 + installments.hashCode()
        result = result * 31 + requestModelType.hashCode()
        return result
    }

    override fun toString(): String =
        "AmountInstallmentPayload(amount=$amount, installments=$installments, requestModelType=$requestModelType)"
}
