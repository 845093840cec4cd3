/*
 * Tests one named trait against a time-interval operator. The trait string is passed through
 * t_2.K, and the first comparison value is added to the result. That sum is compared with the
 * current time, read from the timestamp provider cast to Clock.
 */
package app.audience

import app.util.view.TimestampProvider
import com.google.crypto.tink.internal.t_2
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterTimeIntervalAttributeOperator
import app.user.UserTrait
import kotlin.NoWhenBranchMatchedException
import app.time.Clock

internal class TimeIntervalAttributeFilter(
    private val name: String,
    private val operator: AudienceUserFilterTimeIntervalAttributeOperator,
    private val values: List<Any>,
    private val timestampProvider: TimestampProvider
) : AudienceFilter {
    override fun matches(userTraits: List<UserTrait>): Boolean {
        val userTrait = userTraits.firstOrNull { it.key == name } ?: return false
        val timeIntervalAttribute = userTrait.value?.let { t_2.K(it) }

        timeIntervalAttribute?.let {
            // An empty values list, like a null result from t_2.K (caught by the trailing elvis),
            // leaves only ANY matching.
            val value = values.firstOrNull() as Long? ?: return operator == AudienceUserFilterTimeIntervalAttributeOperator.ANY
            // operator constants are matched by their declaration order
            return when (operator.ordinal) {
                // Example: a trait converting to 1000 with value 500 matches here once the clock
                // passes 1500, and matches branch 1 before that.
                0 -> (timestampProvider as Clock).currentTimeMillis() > it + value
                1 -> (timestampProvider as Clock).currentTimeMillis() < it + value
                2 -> true
                else -> throw NoWhenBranchMatchedException()
            }
        } ?: return operator == AudienceUserFilterTimeIntervalAttributeOperator.ANY
    }
}
