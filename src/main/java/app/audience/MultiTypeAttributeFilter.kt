/*
 * Evaluates one named user trait against a number, date-time or string operator and a list of
 * comparison values. Each public constructor pairs its operator type with the matching Kind, and
 * the primary constructor is private, so matches can cast operator according to kind. matches
 * finds the first trait with the key and converts its string value as Kind requires. It then picks
 * the operator's branch. A missing trait fails outright, while a null or unconvertible value, or a
 * missing first comparison value, lets only ANY pass.
 */
package app.audience

import com.google.crypto.tink.internal.t_2
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterDateTimeAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterNumberAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterStringAttributeOperator
import app.user.UserTrait

/**
 * operator is held as Enum<*> so that one field can store any of the three operator types.
 */
internal class MultiTypeAttributeFilter private constructor(
    private val kind: Kind,
    private val name: String,
    private val operator: Enum<*>,
    private val values: List<Any>
) : AudienceFilter {

    constructor(
        name: String,
        operator: AudienceUserFilterDateTimeAttributeOperator,
        values: List<Any>
    ) : this(Kind.DateTime, name, operator, values)

    constructor(
        name: String,
        operator: AudienceUserFilterNumberAttributeOperator,
        values: List<Any>
    ) : this(Kind.Number, name, operator, values)

    constructor(
        name: String,
        operator: AudienceUserFilterStringAttributeOperator,
        values: List<Any>
    ) : this(Kind.String, name, operator, values)

    private enum class Kind {
        DateTime,
        Number,
        String
    }

    override fun matches(userTraits: List<UserTrait>): Boolean {
        val userTrait = userTraits.firstOrNull { it.key == name } ?: return false
        val userAttribute = userTrait.value

        when (kind) {
            Kind.Number -> {
                val userAttr = userAttribute?.toDoubleOrNull()
                val op = operator as AudienceUserFilterNumberAttributeOperator

                if (userAttribute == null || userAttr == null) return op == AudienceUserFilterNumberAttributeOperator.ANY

                // An empty values list stops here and only ANY passes, so IS_NOT_EQUAL with no
                // values is false rather than true.
                val v1 = (values.getOrNull(0) as Number?)?.toDouble() ?: return op == AudienceUserFilterNumberAttributeOperator.ANY
                val v2 = (values.getOrNull(1) as Number?)?.toDouble()
                return when (op) {
                    AudienceUserFilterNumberAttributeOperator.ANY -> true
                    // Equality checks every value, not just the first: values [1, 2.0] with trait
                    // "2" match because 2.0 == 2.0.
                    AudienceUserFilterNumberAttributeOperator.IS_EQUAL -> values.any { (it as Number).toDouble() == userAttr }
                    AudienceUserFilterNumberAttributeOperator.IS_NOT_EQUAL -> values.none { (it as Number).toDouble() == userAttr }
                    AudienceUserFilterNumberAttributeOperator.IS_GREATER_THAN -> userAttr > v1
                    AudienceUserFilterNumberAttributeOperator.IS_GREATER_THAN_OR_EQUAL -> userAttr >= v1
                    AudienceUserFilterNumberAttributeOperator.IS_LESS_THAN -> userAttr < v1
                    AudienceUserFilterNumberAttributeOperator.IS_LESS_THAN_OR_EQUAL -> userAttr <= v1
                    // Both bounds are inclusive, so values [10, 20] match "10" and "20"; without a
                    // second value both between operators give false.
                    AudienceUserFilterNumberAttributeOperator.IS_BETWEEN -> v2 != null && v1 <= userAttr && userAttr <= v2
                    AudienceUserFilterNumberAttributeOperator.IS_NOT_BETWEEN -> v2 != null && !(v1 <= userAttr && userAttr <= v2)
                }
            }

            Kind.DateTime -> {
                // The trait string is passed through t_2.L, and a null here, whether from a null
                // trait value or from that call, leaves only ANY matching.
                val userAttrMillis = userAttribute?.let { t_2.L(it) }
                val op = operator as AudienceUserFilterDateTimeAttributeOperator

                if (userAttrMillis == null) return op == AudienceUserFilterDateTimeAttributeOperator.ANY

                val v1 = (values.getOrNull(0) as String?)?.let { t_2.L(it) } ?: return op == AudienceUserFilterDateTimeAttributeOperator.ANY
                val v2 = (values.getOrNull(1) as String?)?.let { t_2.L(it) }

                return when (op) {
                    AudienceUserFilterDateTimeAttributeOperator.ANY -> true
                    AudienceUserFilterDateTimeAttributeOperator.IS_EARLIER_THAN -> userAttrMillis < v1
                    AudienceUserFilterDateTimeAttributeOperator.IS_LATER_THAN -> userAttrMillis > v1
                    // This compares the two t_2.L results for exact equality.
                    AudienceUserFilterDateTimeAttributeOperator.IS_ON_THE_DATE -> userAttrMillis == v1
                    // v1..v2 includes both ends; if v1 exceeds v2 the range is empty, so
                    // IS_BETWEEN is false and IS_NOT_BETWEEN is true.
                    AudienceUserFilterDateTimeAttributeOperator.IS_BETWEEN -> v2 != null && userAttrMillis in v1..v2
                    AudienceUserFilterDateTimeAttributeOperator.IS_NOT_BETWEEN -> v2 != null && userAttrMillis !in v1..v2
                }
            }

            Kind.String -> {
                val userAttr: String? = userAttribute
                val op = operator as AudienceUserFilterStringAttributeOperator

                // String values need no conversion, so only a null trait value falls back to ANY;
                // an empty values list makes IS_EQUAL and CONTAINS false and their negations true.
                if (userAttr == null) return op == AudienceUserFilterStringAttributeOperator.ANY

                return when (op) {
                    AudienceUserFilterStringAttributeOperator.ANY -> true
                    AudienceUserFilterStringAttributeOperator.IS_EQUAL -> values.any { userAttr == (it as String) }
                    AudienceUserFilterStringAttributeOperator.IS_NOT_EQUAL -> values.none { userAttr == (it as String) }
                    // Matching is case-sensitive: "Hello" contains "ell" but not "ELL".
                    AudienceUserFilterStringAttributeOperator.CONTAINS -> values.any { userAttr.contains(it as String) }
                    AudienceUserFilterStringAttributeOperator.DOES_NOT_CONTAIN -> values.none { userAttr.contains(it as String) }
                }
            }
        }
    }
}
