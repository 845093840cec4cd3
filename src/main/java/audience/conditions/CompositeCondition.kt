/*
 * Combines several audience filters, each checked against the current user traits, into one result
 * joined by AND or OR, then optionally inverted.
 */
package audience.conditions

import app.audience.AudienceFilter
import app.traits.UserTraitsStore
import com.talsano.surveys.entities.survey.audience.AudienceRelation

internal class CompositeCondition(
    private val attributes: ArrayList<AudienceFilter>,
    private val relation: AudienceRelation,
    private val negated: Boolean,
    private val userTraitsProvider: UserTraitsStore
) : AudienceCondition {

    override fun isMatch(): Boolean {
        val userTraits = userTraitsProvider.userTraits

        // An empty attribute list always matches, regardless of negation.
        return if (attributes.isEmpty()) {
            true
        } else {
            // Every filter is evaluated before the left fold, so nothing short-circuits; for
            // example, [true, false, true] folds to false under AND and to true under OR.
            val isMatch = attributes.map { it.matches(userTraits) }.reduce { previous, next ->
                when (relation) {
                    AudienceRelation.AND -> previous && next
                    AudienceRelation.OR -> previous || next
                }
            }

            if (negated) !isMatch else isMatch
        }
    }
}
