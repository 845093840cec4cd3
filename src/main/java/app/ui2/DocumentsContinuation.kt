package app.ui2

/** The properties of a manual-income submission event (written from its caller, AppEventIdentifiers). */
class DocumentsContinuation(
    private val bankAccountId: String,
    private val interval: String,
    private val lastPaymentAmount: Int,
    private val lastPaymentDate: String,
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["bank_account_id"] = bankAccountId
        properties["interval"] = interval
        properties["last_payment_amount"] = lastPaymentAmount
        properties["last_payment_date"] = lastPaymentDate
    }
}
