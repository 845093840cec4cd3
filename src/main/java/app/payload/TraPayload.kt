/*
 * Holds an amount, a request type and installments, plus two constant fields that are the same on
 * every instance, and compares instances by all five.
 */
package app.payload

class TraPayload(val amount: Int, val requestModelType: String, val installments: List<au.com.valbetec.data.lending.TraPayloadInstallment>) {

    val cashOutReason = ""
    val agreeLoanAgreement = true

    /**
     * The constant fields never differ between instances, so in effect equality rests on amount,
     * installments and requestModelType.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraPayload) return false
        if (amount != other.amount) return false
        if (agreeLoanAgreement != other.agreeLoanAgreement) return false
        if (cashOutReason != other.cashOutReason) return false
        if (installments != other.installments) return false
        if (requestModelType != other.requestModelType) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from amount times 31 plus 1 for the true flag. Example: amount 100 gives 3101
        // before the other fields are mixed in.
        var result = amount * 31 + (if (agreeLoanAgreement) 1 else 0)
        result = result * 31 + cashOutReason.hashCode()
        result = result * 31 + installments.hashCode()
        result = result * 31 + requestModelType.hashCode()
        return result
    }

    override fun toString(): String =
        "TraPayload(amount=$amount, agreeLoanAgreement=$agreeLoanAgreement, cashOutReason=$cashOutReason, installments=$installments, requestModelType=$requestModelType)"
}
