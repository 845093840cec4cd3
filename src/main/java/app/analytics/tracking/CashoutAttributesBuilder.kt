/*
 * Fills an analytics attribute map with cashout details; because it is a function of the map, it
 * can stand in for a map-filling lambda.
 */
package app.analytics.tracking

/**
 * Common function for cashout details
 */
class CashoutAttributesBuilder(private val cashoutValue: Int, private val cashoutLimit: Int, private val cashoutType: Int) : (MutableMap<String, Any>) -> Unit {

    /**
     * Fills the dictionary with attributes.
     */
    fun fillAttributes(attributes: MutableMap<String, Any>) {
        // Type 0 stores the limit as cashout_limit; any other type stores it as num_of_repayments,
        // e.g. type 2 with limit 4 gives num_of_repayments = 4.
        when(cashoutType) {
            0 -> {
                attributes["cashout_value"] = cashoutValue
                attributes["cashout_limit"] = cashoutLimit
            }

            else -> {
                attributes["cashout_value"] = cashoutValue
                attributes["num_of_repayments"] = cashoutLimit
            }
        }

    }

    override fun invoke(attributes: MutableMap<String, Any>) = fillAttributes(attributes)

}
