/*
 * Pairs a relation with its conditions; filters wraps the given list without copying it.
 */
package audience.conditions

import com.talsano.surveys.entities.survey.audience.AudienceRelation

internal class AudienceGroup(val relation: AudienceRelation, filters: ArrayList<AudienceCondition>) {
    val filters: List<AudienceCondition> = filters
}
