/*
 * Gson-mapped budget summary of totals, start date, per-budget items and a recurrence frequency.
 * The frequency enum carries its own adapter, so its JSON string becomes a constant through the
 * companion finder; totalSpent is read from the "totalSpending" key.
 */
package au.com.valbetec.data.budget

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

data class BudgetResponse(
    @field:SerializedName("requireSetupProcess")
    val requireSetupProcess: Boolean = true,
    @field:SerializedName("totalBudget")
    val totalBudget: Int = 0,
    @field:SerializedName("totalSpending")
    val totalSpent: Int = 0,
    @field:SerializedName("startDate")
    val startDate: String = "",
    @field:SerializedName("userBudgets")
    val userBudgets: List<UserBudgetsItem>? = null,
    @field:SerializedName("recurringFrequency")
    val recurringFrequency: RecurringFrequencyType = RecurringFrequencyType.UNKNOWN
) {
    /**
     * Gson applies Serializer to this enum wherever it meets it, not only inside BudgetResponse.
     */
    @JsonAdapter(RecurringFrequencyType.Serializer::class)
    enum class RecurringFrequencyType(override val identifier: String) : AnyIdentifiable {
        UNKNOWN("_unknown"),
        WEEKLY("Weekly"),
        FORTNIGHTLY("Fortnightly"),
        MONTHLY("Monthly");

        companion object : ElementFinder {
            /**
             * Built from all constants with UNKNOWN as the second argument, the same way
             * AuthorizationResolver builds its lookup.
             */
            private val lookup = EnumResolver(values(), UNKNOWN)

            override fun findElement(identifier: String): RecurringFrequencyType {
                return lookup.findByIdentifier(identifier)
            }
        }

        /**
         * Passes the companion to the base adapter as its finder.
         */
        class Serializer : StringJsonSerializerDeserializer<RecurringFrequencyType>(RecurringFrequencyType.Companion)
    }
}
