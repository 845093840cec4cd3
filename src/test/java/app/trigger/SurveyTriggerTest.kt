package app.trigger

import app.provider.StateStore
import app.survey4.ActiveEvent
import app.survey4.EventDelayTargetingImpl
import app.util.view.TimestampProvider
import com.talsano.surveys.entities.models.ActiveEventHistory
import com.talsano.surveys.entities.survey.EventTrigger
import com.talsano.surveys.entities.survey.EventTriggerOccurrenceCount
import com.talsano.surveys.entities.survey.EventTriggerOccurrenceCountOperator
import com.talsano.surveys.entities.survey.EventTriggerOccurrenceTime
import com.talsano.surveys.entities.survey.EventTriggerOccurrenceTimeOperator
import com.talsano.surveys.entities.survey.EventTriggerProperty
import com.talsano.surveys.entities.survey.EventTriggerRelation
import com.talsano.surveys.entities.survey.EventTriggerSettings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** When a survey may show on its event (the screen delay and one survey at a time: SurveyTrackerTest). */
class SurveyTriggerTest {

    private var now = 0L
    private val clock = object : TimestampProvider {
        override fun currentTimeMillis() = now
    }

    @Test
    fun anEventTriggerCountsThisOccurrenceAndWaitsItsDelay() {
        val store = StateStore()
        fun met(settings: EventTriggerSettings, relation: EventTriggerRelation = EventTriggerRelation.OR) = EventTriggerCondition("9",
            listOf(EventTrigger("paid", settings, listOf(EventTriggerProperty("plan", "gold"), EventTriggerProperty("via", "app")), relation)),
            store, EventDelayTargetingImpl(), clock).isMet()
        // The third "paid" (two before it, the first 9 s and the last 5 s ago), on the gold plan.
        now = 10_000L
        store.setValue(ActiveEvent("paid", 10_000L, mapOf("plan" to "gold"), ActiveEventHistory("paid", 2, 1_000L, 5_000L)))

        assertTrue(met(EventTriggerSettings(occurrences = EventTriggerOccurrenceCount(EventTriggerOccurrenceCountOperator.IS_EQUAL, listOf(3)))))
        // A range given one bound never matches.
        assertFalse(met(EventTriggerSettings(occurrences = EventTriggerOccurrenceCount(EventTriggerOccurrenceCountOperator.IS_BETWEEN, listOf(2)))))
        assertTrue(met(EventTriggerSettings(firstOccurrence = EventTriggerOccurrenceTime(EventTriggerOccurrenceTimeOperator.IS_GREATER_THAN_OR_EQUAL, listOf(9)))))
        assertFalse(met(EventTriggerSettings(lastOccurrence = EventTriggerOccurrenceTime(EventTriggerOccurrenceTimeOperator.IS_LESS_THAN_OR_EQUAL, listOf(4)))))
        // Any one property (OR), not all of them (AND).
        assertFalse(met(EventTriggerSettings(), EventTriggerRelation.AND))
        // A delay of 2 s counts from the event.
        now = 11_999L
        assertFalse(met(EventTriggerSettings(delay = 2_000L)))
        now = 12_000L
        assertTrue(met(EventTriggerSettings(delay = 2_000L)))
    }
}
