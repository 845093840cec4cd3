/*
 * Tests one named user trait against a boolean operator, using only the first trait whose key
 * matches.
 */
package app.audience

import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterBooleanAttributeOperator
import app.user.UserTrait

internal class BooleanAttributeFilter(
    private val name: String,
    private val operator: AudienceUserFilterBooleanAttributeOperator
) : AudienceFilter {
    override fun matches(userTraits: List<UserTrait>): Boolean {
        // A missing trait fails every operator, including ANY.
        val userTrait = userTraits.firstOrNull { it.key == name } ?: return false
        // Only the exact strings "true" and "false" parse, so "TRUE" gives null, which fails
        // IS_TRUE and IS_FALSE but passes ANY.
        val booleanAttribute = userTrait.value?.toBooleanStrictOrNull()
        return when (operator) {
            AudienceUserFilterBooleanAttributeOperator.IS_TRUE -> booleanAttribute == true
            AudienceUserFilterBooleanAttributeOperator.IS_FALSE -> booleanAttribute == false
            AudienceUserFilterBooleanAttributeOperator.ANY -> true
        }
    }
}
