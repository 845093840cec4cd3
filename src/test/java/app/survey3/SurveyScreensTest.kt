package app.survey3

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.survey.workspace.WorkspaceKeyProvider
import app.survey.workspace.WorkspaceState
import au.com.valbetec.R
import com.talsano.surveys.SurveyActivity
import com.talsano.surveys.infrastructure.network.HttpsTalsanoApi
import com.talsano.surveys.presentation.base.views.MicroSubmitView
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import display.SurveyDisplayEngine
import java.lang.ref.WeakReference
import logging.AppLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import yq.SettingsSource

/** A survey the survey backend stand-in serves, answered through its NPS, shape and smiley-scale screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SurveyScreensTest {

    private lateinit var server: BackendServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = BackendServer().start()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle().apply {
            putString("com.talsano.surveys.workspaceKey", "valbetec-test-workspace")
            putString("com.talsano.surveys.surveyBaseUrl", server.surveyBaseUrl)
            putString("com.talsano.surveys.respondentBaseUrl", server.respondentBaseUrl)
        }
    }

    @After
    fun stop() = server.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun SurveyActivity.submitBar() = findViewById<MicroSubmitView>(R.id.fragment_micro_submit_view)!!

    private fun RecyclerView.child(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { v ->
            val label: TextView? = v as? TextView ?: v.findViewById(R.id.item_micro_shape_horizontal_label)
            label?.text == text
        }

    @Test
    fun aServedSurveyIsAnsweredPointByPoint() {
        val urls = WorkspaceKeyProvider(SettingsSource(app), WorkspaceState(WeakReference(app), AppLogger()))
        val api = HttpsTalsanoApi(urls)
        val survey = api.fetchSurveys().single()
        val engine = SurveyDisplayEngine(app, api)
        engine.display(survey)
        val activity = Robolectric.buildActivity(SurveyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()

        // NPS, mandatory, no comment: no submit button; a score goes at once.
        assertEquals("How likely are you to recommend us to a friend?", activity.findViewById<TextView>(R.id.survey_point_title)!!.text)
        assertEquals(View.GONE, activity.submitBar().e.visibility)
        activity.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!.child("9").performClick()
        idle()

        // Shape: five stars; the fifth takes a comment, which is then required.
        assertEquals("Rate the pay advance", activity.findViewById<TextView>(R.id.survey_point_title)!!.text)
        activity.findViewById<RecyclerView>(R.id.view_micro_shape_recycler)!!.child("5").performClick()
        idle()
        val submit = activity.submitBar().e
        assertFalse(submit.isEnabled)
        activity.findViewById<MicroTalsanoCommentField>(R.id.view_micro_shape_comment_field)!!.d.setText("Quick and easy")
        assertTrue(submit.isEnabled)
        submit.performClick()
        idle()

        // Smiley scale, optional: pick one, then submit; the survey closes after its last point.
        activity.findViewById<View>(R.id.fragment_micro_smiley_scale_happy)!!.performClick()
        activity.submitBar().e.performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(null, engine.getCurrentSurvey())

        engine.awaitSent()
        val answers = server.surveys.answersTo(101).map { it.get("surveyPointId").asLong to it.getAsJsonArray("answers").single().asJsonObject }
        assertEquals(listOf(1L, 2L, 3L), answers.map { it.first })
        assertEquals(9, answers[0].second.get("answerId").asInt)
        assertEquals(25, answers[1].second.get("questionAnswerId").asInt)
        assertEquals("Quick and easy", answers[1].second.get("comment").asString)
        assertEquals("Happy", answers[2].second.get("answer").asString)
    }
}
