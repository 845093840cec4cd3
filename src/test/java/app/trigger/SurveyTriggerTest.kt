package app.trigger

import app.provider.StateStore
import app.provider.ScreenVisit
import app.util.view.TimestampProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** When a survey may show: after a listed screen has been open long enough, and not over another one. */
class SurveyTriggerTest {

    private var now = 0L
    private val clock = object : TimestampProvider {
        override fun currentTimeMillis() = now
    }

    @Test
    fun aScreenTriggerWaitsStrictlyLongerThanItsDelay() {
        val screens = StateStore().apply { screenVisits += ScreenVisit("Budgeting", 10_000L) }
        val condition = ScreenVisitCondition(listOf("Insights", "Budgeting"), 3, screens, clock)

        now = 13_000L
        assertFalse(condition.isMet())
        now = 13_001L
        assertTrue(condition.isMet())
        // A screen never visited does not trigger.
        assertFalse(ScreenVisitCondition(listOf("Insights"), 0, screens, clock).isMet())
    }

    @Test
    fun aSurveyWaitingForIdleIsHeldWhileAnotherIsPresented() {
        val presentation = StateStore().apply { setPresenting(true) }
        assertFalse(PresentationStateCondition(true, presentation).isMet())
        assertTrue(PresentationStateCondition(false, presentation).isMet())
    }
}
