/*
 * Writes the five constructor values into an event's mutable property map under snake_case keys,
 * each time it is invoked.
 */
package app.binding

/** The properties of a bank-selected event (written from its caller, AppEventIdentifiers.BankSelected). */
class InstitutionMapper(
    private val bankName: String,
    private val institutionId: String,
    private val status: String,
    private val disabled: Boolean,
    private val warning: Boolean,
) : (MutableMap<String, Any?>) -> Unit {
    /**
     * Entries already under these keys are overwritten, and other keys in the map are left as they
     * are.
     */
    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["bank_name"] = bankName
        properties["institution_id"] = institutionId
        properties["status"] = status
        properties["disabled"] = disabled
        properties["warning"] = warning
    }
}
