package app.analytics.tracking

import android.net.ConnectivityManager
import android.os.Looper
import app.survey2.TalsanoQueueStorage
import com.talsano.surveys.infrastructure.serialization.MoshiTalsanoSerializer
import logging.AppLogger
import org.robolectric.shadows.ShadowNetwork
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.home.invitefriends.ShareBPFragment
import com.google.gson.JsonParser
import com.talsano.surveys.SurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SurveysOnStandIn
import java.time.Duration
import app.bank.linking.TrackingSink
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.tracking.Screens
import org.koin.core.context.GlobalContext

/**
 * A survey the survey backend stand-in serves opens on the app screen it waits for (or once its delay
 * there has passed), or on the app event it waits for, as the app reports that screen or event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SurveyTrackerTest : SurveysOnStandIn() {

    private fun openShareScreen(): ShareBPFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return ShareBPFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    /** The stand-in serves NPS surveys with [targeting] (JSON members), one for each of [ids], instead of the seed's. */
    private fun serveSurvey(targeting: String, ids: List<Int> = listOf(9)) {
        val surveys = server.surveys.workspaces.single().surveys
        surveys.clear()
        for (id in ids) surveys += JsonParser.parseString("""{"id": $id, "name": "Targeted", "messages": {},
            "colors": {"question": "#FF000000", "answer": "#FF333333", "button": "#FF0057B8", "background": "#FFFFFFFF"},
            "settings": {"recurring": false, "recurringPeriodSeconds": -1}, $targeting,
            "points": [{"id": 1, "type": "nps", "title": "Would you recommend us?", "settings": {"mandatory": true}}]}""").asJsonObject
    }

    /** Whether the survey screen was started since the last look (other screens started are passed over). */
    private fun surveyStarted(): Boolean = generateSequence { shadowOf(app).nextStartedActivity }
        .any { it.component?.className == SurveyActivity::class.java.name }

    /** The share screen open, and the surveys fetched and checked on it. */
    private fun openShareScreenOnceSurveysAreIn(): ShareBPFragment = openShareScreen().also {
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Turns the main looper until [done] gives a value. */
    private fun <T> waitFor(done: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(5)
        }
    }

    @Test
    fun offlineTheShowingAndTheAnswerAreKeptAndSentOnceTheNetworkIsBack() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(connectivity)
        val online = connectivity.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        openShareScreen()
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val scores = survey.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!
        (0 until scores.childCount).map { scores.getChildAt(it) as TextView }.first { it.text == "9" }.performClick()
        // Kept in the SDK's store, not sent.
        val queue = TalsanoQueueStorage(app.getSharedPreferences("Talsano", 0), MoshiTalsanoSerializer(), AppLogger())
        assertEquals(101L, waitFor { queue.getAnswersToSend().singleOrNull() }.surveyId)
        assertEquals(listOf(101L), queue.getSurveySeenEventsToSend().map { it!!.surveyId })
        assertTrue(server.surveys.answersTo(101).isEmpty() && server.surveys.seen.isEmpty())

        network.setActiveNetworkInfo(online)
        network.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val answer = waitFor { server.surveys.answersTo(101).firstOrNull() }
        assertEquals(9, answer.getAsJsonArray("answers").single().asJsonObject.get("answerId").asInt)
        assertEquals(101L, waitFor { server.surveys.seen.singleOrNull() }.get("surveyId").asLong)
        waitFor { queue.getAnswersToSend().isEmpty().takeIf { it } }
    }

    @Test
    fun aSurveyWithAScreenDelayOpensOnceTheDelayHasPassedOnItsScreen() {
        serveSurvey(""""screens": ["app_account_app_sharing"], "screenDelaySeconds": 3""")
        openShareScreenOnceSurveysAreIn()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(surveyStarted())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(surveyStarted())
    }

    @Test
    fun aSurveyWithAScreenDelayDoesNotOpenOnAnotherScreenWhenItsScreenWasLeftBeforeTheDelay() {
        serveSurvey(""""screens": ["app_account_app_sharing"], "screenDelaySeconds": 3""")
        openShareScreenOnceSurveysAreIn()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The user goes on to the profile before the delay has passed there, and stays past it.
        val sink = GlobalContext.get().get<TrackingSink>()
        sink.trackScreen(TrackingElement.Screen(Screens.USER_PROFILE))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        sink.trackScreen(TrackingElement.Screen(Screens.USER_PROFILE))
        assertFalse(surveyStarted())
    }

    @Test
    fun aDelayedEventOpensItsRecurringSurveyOnceNotAgainWithoutTheEvent() {
        serveSurvey(""""eventTriggers": [{"name": "button_tapped", "settings": {"delay": 1000}}],
            "settings": {"recurring": true, "recurringPeriodSeconds": 10}""")
        val share = openShareScreenOnceSurveysAreIn()
        share.binding.shareButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == SurveyActivity::class.java.name }
        // Closed unanswered; the survey's period passes, and the user comes back to the screen without tapping.
        Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().apply { get().finish() }.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        openShareScreenOnceSurveysAreIn()
        assertFalse(surveyStarted())
    }

    @Test
    fun aSurveyOnAnEventOpensOnTheEventsSecondOccurrence() {
        serveSurvey(""""eventTriggers": [{"name": "button_tapped",
            "properties": [{"name": "identifier", "value": "app_account_app_sharing__share"}],
            "settings": {"occurrences": {"operator": "IS_GREATER_THAN_OR_EQUAL", "value": [2]}}}]""")
        val share = openShareScreenOnceSurveysAreIn()
        // The screen alone does not open it, nor the first tap on share.
        assertFalse(surveyStarted())
        share.binding.shareButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(surveyStarted())
        share.binding.shareButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(surveyStarted())
    }

    @Test
    fun noOtherSurveyOpensWhileOneIsOnScreen() {
        serveSurvey(""""screens": ["app_account_app_sharing"]""", listOf(9, 10))
        openShareScreenOnceSurveysAreIn()
        assertTrue(surveyStarted())
        // The screen again: the second survey's conditions are met, but the first is still shown.
        openShareScreenOnceSurveysAreIn()
        assertFalse(surveyStarted())
    }
}
