/*
 * Checks how audience filters judge a user from their traits, which a UserTraitsStore holds as
 * name and string value pairs. MultiTypeAttributeFilter reads a trait as a number, text or date
 * according to its operator's type. BooleanAttributeFilter handles true/false rules, and
 * TimeIntervalAttributeFilter handles elapsed time measured against a Clock. CompositeCondition
 * joins filters by an AudienceRelation, can negate the joined result, and reads the store itself
 * through isMatch. Single filters are instead given the trait list directly through matches.
 */
package audience.conditions

import app.audience.BooleanAttributeFilter
import app.audience.MultiTypeAttributeFilter
import app.audience.TimeIntervalAttributeFilter
import app.time.Clock
import app.traits.UserTraitsStore
import app.user.UserTrait
import com.talsano.surveys.entities.survey.audience.AudienceRelation
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterBooleanAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterDateTimeAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterNumberAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterStringAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterTimeIntervalAttributeOperator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which users a survey's audience takes in, from the traits the app has set. */
class SurveyAudienceTest {

    /**
     * Every trait value is a string; "payAdvance" is "yes" rather than true or false, and "joined"
     * is a date with no time, which the later tests rely on.
     */
    private val traits = UserTraitsStore(
        listOf(UserTrait("age", "34"), UserTrait("plan", "Gold"), UserTrait("payAdvance", "yes"), UserTrait("joined", "2026-03-01"))
    )

    /**
     * Bounds 18 and 34 match the age of 34, so IS_BETWEEN includes its upper bound.
     */
    private val ageInRange = MultiTypeAttributeFilter("age", AudienceUserFilterNumberAttributeOperator.IS_BETWEEN, listOf(18.0, 34.0))
    /**
     * The plan is "Gold", so this filter is false; each composite below pairs it with the true age
     * filter.
     */
    private val planIsSilver = MultiTypeAttributeFilter("plan", AudienceUserFilterStringAttributeOperator.IS_EQUAL, listOf("Silver"))

    @Test
    fun filtersCombineByTheGroupsRelationAndNegationTurnsTheWhole() {
        // AND of true and false gives false, and OR of the same pair gives true.
        assertFalse(CompositeCondition(arrayListOf(ageInRange, planIsSilver), AudienceRelation.AND, false, traits).isMatch())
        assertTrue(CompositeCondition(arrayListOf(ageInRange, planIsSilver), AudienceRelation.OR, false, traits).isMatch())
        // Negating each filter would give false AND true, which is false; the true result shows
        // negation applies to the joined result.
        assertTrue(CompositeCondition(arrayListOf(ageInRange, planIsSilver), AudienceRelation.AND, true, traits).isMatch())
    }

    @Test
    fun aMissingOrUnreadableTraitMatchesOnlyWhatTheRulesAllow() {
        // A trait the user lacks fails even ANY; a value that is not strictly true/false fails both tests.
        assertFalse(BooleanAttributeFilter("smoker", AudienceUserFilterBooleanAttributeOperator.ANY).matches(traits.userTraits))
        // "yes" is neither true nor false text, so both IS_TRUE and IS_FALSE reject it.
        assertFalse(BooleanAttributeFilter("payAdvance", AudienceUserFilterBooleanAttributeOperator.IS_TRUE).matches(traits.userTraits))
        assertFalse(BooleanAttributeFilter("payAdvance", AudienceUserFilterBooleanAttributeOperator.IS_FALSE).matches(traits.userTraits))
        // A text that is no number matches only ANY.
        val notANumber = listOf(UserTrait("age", "thirty"))
        assertFalse(MultiTypeAttributeFilter("age", AudienceUserFilterNumberAttributeOperator.IS_GREATER_THAN, listOf(1.0)).matches(notANumber))
        // ANY passes even though the value 1.0 could not be compared with "thirty".
        assertTrue(MultiTypeAttributeFilter("age", AudienceUserFilterNumberAttributeOperator.ANY, listOf(1.0)).matches(notANumber))
    }

    @Test
    fun datesCompareAsMomentsAndTimeSinceAddsTheInterval() {
        // The trait "2026-03-01" lies exactly on the upper bound "2026-03-01T00:00:00Z", yet it
        // matches; so a date without a time compares at that moment, and the bound is inclusive.
        val between = MultiTypeAttributeFilter("joined", AudienceUserFilterDateTimeAttributeOperator.IS_BETWEEN, listOf("2026-01-01", "2026-03-01T00:00:00Z"))
        assertTrue(between.matches(traits.userTraits))

        // A fixed clock puts "now" at 1501, one past 1000 + 500.
        val now = object : Clock() {
            override fun currentTimeMillis() = 1501L
        }
        val seen = listOf(UserTrait("lastSeen", "1000"))
        // 1000 + 500 = 1500 falls before now (1501), so more than 500 has passed and IS_MORE_THAN
        // holds; by the same sum, IS_LESS_THAN fails.
        assertTrue(TimeIntervalAttributeFilter("lastSeen", AudienceUserFilterTimeIntervalAttributeOperator.IS_MORE_THAN, listOf(500L), now).matches(seen))
        assertFalse(TimeIntervalAttributeFilter("lastSeen", AudienceUserFilterTimeIntervalAttributeOperator.IS_LESS_THAN, listOf(500L), now).matches(seen))
    }
}
