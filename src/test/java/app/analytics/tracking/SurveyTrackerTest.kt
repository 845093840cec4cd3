package app.analytics.tracking

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.home.invitefriends.ShareBPFragment
import com.talsano.surveys.SurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SurveysOnStandIn

/** A survey the survey backend stand-in serves opens on the app screen it waits for, as the app reports that screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SurveyTrackerTest : SurveysOnStandIn() {

    private fun openShareScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ShareBPFragment()).commitNow()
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
    fun theSurveyOpensOnItsScreenOnceAndItsAnswersGoBack() {
        openShareScreen()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(SurveyActivity::class.java.name, intent.component!!.className)
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("How likely are you to recommend us to a friend?", survey.findViewById<TextView>(R.id.survey_point_title)!!.text)
        val scores = survey.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!
        (0 until scores.childCount).map { scores.getChildAt(it) as TextView }.first { it.text == "9" }.performClick()
        val answer = waitFor { server.surveys.answersTo(101).firstOrNull() }
        assertEquals(9, answer.getAsJsonArray("answers").single().asJsonObject.get("answerId").asInt)
        survey.finish()
        shadowOf(Looper.getMainLooper()).idle()

        // A survey that does not recur is not shown again on its screen.
        openShareScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
