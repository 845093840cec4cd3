package au.com.valbetec.data.budget

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import serialization.JsonFieldName
import serialization.UsesSerializer

data class BudgetResponse(
    @field:JsonFieldName("requireSetupProcess")
    val requireSetupProcess: Boolean = true,
    @field:JsonFieldName("totalBudget")
    val overallEstimatedBudget: Int = 0,
    @field:JsonFieldName("totalSpending")
    val overallActualSpending: Int = 0,
    @field:JsonFieldName("startDate")
    val startDate: String = "",
    @field:JsonFieldName("userBudgets")
    val userBudgets: List<UserBudgetsItem>? = null,
    @field:JsonFieldName("recurringFrequency")
    val recurringFrequency: RecurringFrequencyType = RecurringFrequencyType.UNKNOWN
) {
    /**
     * Values are read and written through their identifier strings, such as "Weekly", rather than
     * the enum names.
     */
    @UsesSerializer(RecurringFrequencyType.Serializer::class)
    enum class RecurringFrequencyType(override val identifier: String) : AnyIdentifiable {
        /**
         * Fallback entry: unmatched or absent frequencies become UNKNOWN instead of failing.
         */
        UNKNOWN("_unknown"),
        WEEKLY("Weekly"),
        FORTNIGHTLY("Fortnightly"),
        MONTHLY("Monthly");

        companion object : ElementFinder {
            private val lookup = EnumResolver(values(), UNKNOWN)

            override fun findElement(identifier: String): RecurringFrequencyType {
                return lookup.findByIdentifier(identifier)
            }
        }

        class Serializer : JsonSerializerDeserializer<RecurringFrequencyType> by StringJsonSerializerDeserializer(
            Companion)
    }
}
