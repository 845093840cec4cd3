/*
 * Tests FrequencyCapCondition against showings the survey SDK keeps. show() displays a one-point
 * NPS survey through SurveyDisplayEngine, and each condition reads showings through a
 * PersistenceManager over the "Talsano" preferences. The engine and every condition share one
 * clock that only after() moves, so each test steps through hours or a year without waiting.
 */
package app.trigger

import android.content.Context
import app.survey2.TalsanoLocalStorage
import app.util.view.TimestampProvider
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveyMessages
import com.talsano.surveys.entities.survey.SurveySettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsPointSettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.infrastructure.network.TalsanoApi
import com.talsano.surveys.infrastructure.serialization.MoshiTalsanoSerializer
import display.SurveyDisplayEngine
import logging.AppLogger
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import talsano.wrapper.PersistenceManager

/** How often a survey may be shown again, from the showings the SDK's store keeps. */
@RunWith(RobolectricTestRunner::class)
class FrequencyCapConditionTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fixed millisecond time to start from; after() is the only thing that changes it.
     */
    private var now = 1_700_000_000_000L
    private val clock = object : TimestampProvider { override fun currentTimeMillis() = now }
    /**
     * No surveys to fetch and every send reports success, so displaying a survey never waits on a
     * network.
     */
    private val api = object : TalsanoApi {
        override fun fetchSurveys(): List<Survey> = emptyList()
        override fun sendAnswers(surveyId: Long, surveyPointId: Long, answers: List<SurveyAnswer>) = true
        override fun sendSurveySeen(surveyId: Long, seenAtMs: Long) = true
    }
    private val engine = SurveyDisplayEngine(app, api, clock)
    private val store = PersistenceManager(
        TalsanoLocalStorage(app.getSharedPreferences("Talsano", Context.MODE_PRIVATE), MoshiTalsanoSerializer(), AppLogger())
    )

    private fun show(id: Long) = engine.display(
        Survey(id, "s$id", listOf(SurveyNpsSurveyPoint(1, SurveyNpsPointSettings())), MicroColorScheme(0, 0, 0, 0), SurveyMessages())
    )

    /**
     * The one store fills both of the condition's store parameters; the survey id is passed as a
     * string.
     */
    private fun cap(id: Long, settings: SurveySettings) = FrequencyCapCondition(id.toString(), settings, store, store, clock)

    /**
     * Seconds to milliseconds: after(1800) adds 1_800_000 to now.
     */
    private fun after(seconds: Long) { now += seconds * 1000 }

    @Test
    fun aSurveyThatDoesNotRecurIsNotShownAgainOnceSeen() {
        // Met before any showing; the assertion after the showing and a year's wait shows that one
        // showing is enough to hold it back.
        val once = cap(101, SurveySettings(recurring = false, recurringPeriodSeconds = -1))
        assertTrue(once.isMet())
        show(101)
        after(365L * 24 * 3600)
        assertFalse(once.isMet())
    }

    @Test
    fun aRecurringSurveyWaitsItsPeriodAfterEachShowingAndStopsAfterItsLimit() {
        // Period 1 h, stop after 3 h. Show at 0: not met at 0.5 h, met at 1 h. Show again at 1 h:
        // met at 2 h, one period after it, but not met at 3 h, the limit counted from the first
        // showing.
        val recurring = cap(101, SurveySettings(recurring = true, recurringPeriodSeconds = 3600, recurringStopAfterSeconds = 3 * 3600))
        show(101)
        after(1800)
        assertFalse(recurring.isMet())
        after(1800)
        assertTrue(recurring.isMet())
        show(101)
        after(3600)
        // A new showing moves the period on, but not the limit counted from the first.
        assertTrue(recurring.isMet())
        after(3600)
        assertFalse(recurring.isMet())
    }

    @Test
    fun throttleDaysHoldBackEverySurveyAfterAnyShowing() {
        // Only survey 101 is shown, yet the one-day throttle on survey 202 holds it back: not met
        // after 12 h, met after 24 h.
        val other = cap(202, SurveySettings(recurring = false, recurringPeriodSeconds = -1, surveyThrottleDays = 1))
        show(101)
        after(12 * 3600)
        assertFalse(other.isMet())
        after(12 * 3600)
        assertTrue(other.isMet())
    }
}
