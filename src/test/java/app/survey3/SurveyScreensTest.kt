package app.survey3

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.survey.workspace.WorkspaceKeyProvider
import app.survey.workspace.WorkspaceState
import au.com.valbetec.R
import com.talsano.surveys.SurveyActivity
import com.talsano.surveys.infrastructure.network.HttpsTalsanoApi
import com.talsano.surveys.presentation.base.views.MicroSubmitView
import com.talsano.surveys.presentation.question.date.micro.MicroWheelPickerView
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import display.SurveyDisplayEngine
import java.lang.ref.WeakReference
import logging.AppLogger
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
import yq.SettingsSource

/** Surveys the survey backend stand-in serves, answered through each type's question screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SurveyScreensTest : SurveysOnStandIn() {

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
        val survey = api.fetchSurveys().single { it.id == 101L }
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

    @Test
    fun theNumericalSingleDateTextMatrixAndCtaScreensAnswerAServedSurvey() {
        val urls = WorkspaceKeyProvider(SettingsSource(app), WorkspaceState(WeakReference(app), AppLogger()))
        val api = HttpsTalsanoApi(urls)
        val engine = SurveyDisplayEngine(app, api)
        engine.display(api.fetchSurveys().single { it.id == 102L })
        val activity = Robolectric.buildActivity(SurveyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()

        // Numerical scale: a pick goes at once.
        activity.findViewById<RecyclerView>(R.id.view_micro_numerical_recycler)!!.child("3").performClick()
        idle()
        // Single choice: one option, which goes at once.
        assertEquals("How often do you budget?", activity.findViewById<TextView>(R.id.survey_point_title)!!.text)
        val options = activity.findViewById<RecyclerView>(R.id.fragment_micro_single_recycler)!!
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_micro_single_answer_text)!!.text == "Monthly" }.performClick()
        idle()
        // Date: the wheels report the values they settle on.
        assertEquals("When is your next payday?", activity.findViewById<TextView>(R.id.survey_point_title)!!.text)
        activity.findViewById<MicroWheelPickerView>(R.id.view_micro_date_year_wheel)!!.onValueChanged!!("2027")
        activity.findViewById<MicroWheelPickerView>(R.id.view_micro_date_month_wheel)!!.onValueChanged!!("March")
        activity.findViewById<MicroWheelPickerView>(R.id.view_micro_date_day_wheel)!!.onValueChanged!!("14")
        activity.submitBar().e.performClick()
        idle()
        // Text, mandatory: the button waits for a text.
        val text = activity.findViewById<MicroTalsanoCommentField>(R.id.fragment_micro_text_field)!!
        assertFalse(activity.submitBar().e.isEnabled)
        text.d.setText("More budget categories")
        assertTrue(activity.submitBar().e.isEnabled)
        activity.submitBar().e.performClick()
        idle()
        // Matrix, mandatory: a row opens to its columns and takes one; the button waits for every row.
        assertEquals("How well do these work for you?", activity.findViewById<TextView>(R.id.survey_point_title)!!.text)
        val matrix = activity.findViewById<RecyclerView>(R.id.fragment_micro_matrix_recycler)!!
        // The layout manager's rows: a changed row's old view, still animating out, is not among them.
        fun row(title: String) = matrix.layoutManager!!.let { m -> (0 until m.childCount).map { m.getChildAt(it)!! } }
            .first { it.findViewById<TextView>(R.id.item_micro_matrix_answer_header_title)!!.text == title }
        fun columns(title: String) = row(title).findViewById<ViewGroup>(R.id.item_micro_matrix_answer_columns_container)!!
            .let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
        fun pick(title: String, column: String) {
            row(title).findViewById<View>(R.id.item_micro_matrix_answer_header)!!.performClick()
            idle()
            columns(title).first { it.findViewById<TextView>(R.id.item_micro_matrix_column_name)!!.text == column }.performClick()
            idle()
        }
        pick("Budgets", "Well")
        assertEquals("Well", row("Budgets").findViewById<TextView>(R.id.item_micro_matrix_answer_header_subtitle)!!.text)
        assertFalse(activity.submitBar().e.isEnabled)
        pick("Insights", "Poorly")
        columns("Insights").single { it.isSelected }.findViewById<MicroTalsanoCommentField>(R.id.item_micro_matrix_comment_field)!!
            .d.setText("Too few charts")
        assertTrue(activity.submitBar().e.isEnabled)
        activity.submitBar().e.performClick()
        idle()
        // Call to action: its button closes the survey.
        assertEquals("Done", activity.submitBar().e.text)
        assertTrue(activity.submitBar().e.isEnabled)
        activity.submitBar().e.performClick()
        idle()
        assertTrue(activity.isFinishing)

        engine.awaitSent()
        val answers = server.surveys.answersTo(102).map { it.getAsJsonArray("answers").first().asJsonObject }
        assertEquals(13, answers[0].get("questionAnswerId").asInt)
        assertEquals(22, answers[1].get("questionAnswerId").asInt)
        assertEquals("2027-03-14", answers[2].get("content").asString)
        assertEquals("More budget categories", answers[3].get("content").asString)
        val matrixAnswers = server.surveys.answersTo(102)[4].getAsJsonArray("answers").map { it.asJsonObject }
        assertEquals(listOf(63 to "62", 64 to "61"), matrixAnswers.map { it.get("questionAnswerId").asInt to it.get("content").asString })
        assertEquals("Too few charts", matrixAnswers[1].get("comment").asString)
        assertTrue(answers[5].get("ctaSuccess").asBoolean)
    }
}
