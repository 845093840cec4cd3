package app.survey3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import android.content.Intent
import app.analytics.tracking.SurveyTracker
import app.bank.linking.TrackingSink
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.invitefriends.ShareBPFragment
import au.com.valbetec.home.profile.UserProfileFragment
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import testing.pointSurveysAt
import com.talsano.surveys.SurveyActivity
import com.talsano.surveys.presentation.base.views.MicroSubmitView
import com.talsano.surveys.presentation.question.date.micro.MicroWheelPickerView
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Surveys the survey backend stand-in serves, opened from the app's start on the screen each waits
 * for (the app's survey tracker as the tracking sink), answered through each type's question screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SurveyScreensTest : HomeOnStandIn() {

    private val app = RuntimeEnvironment.getApplication()

    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /** Only the seed's survey [id] served; home opened and [open] run: the survey screen it opens. */
    private fun surveyOpenedBy(id: Long, open: () -> Unit): SurveyActivity {
        pointSurveysAt(server)
        server.surveys.workspaces.single().surveys.removeIf { it.get("id").asLong != id }
        loadKoinModules(module { single<TrackingSink> { SurveyTracker(app) } })
        open()
        var started: Intent? = null
        idleUntil { started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SurveyActivity::class.java.name }; started != null }
        return Robolectric.buildActivity(SurveyActivity::class.java, started).setup().get().also { settle() }
    }

    private fun SurveyActivity.submitBar() = findViewById<MicroSubmitView>(R.id.fragment_micro_submit_view)!!

    private fun RecyclerView.child(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { v ->
            val label: TextView? = v as? TextView ?: v.findViewById(R.id.item_micro_shape_horizontal_label)
            label?.text == text
        }

    @Test
    fun aServedSurveyIsAnsweredPointByPoint() {
        // The profile tab's invite-mates row: the share screen, where the survey waits.
        val activity = surveyOpenedBy(101) {
            val profile = openTab(R.id.navigation_user) as UserProfileFragment
            profile.row(profile.getString(R.string.label_invite_mates)).performClick()
        }

        // NPS, mandatory, no comment: no submit button; a score goes at once.
        assertEquals("How likely are you to recommend us to a friend?", activity.findViewById<TextView>(R.id.survey_point_title)!!.text)
        assertEquals(View.GONE, activity.submitBar().e.visibility)
        activity.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!.child("9").performClick()
        settle()

        // Shape: five stars; the fifth takes a comment, which is then required.
        assertEquals("Rate the pay advance", activity.findViewById<TextView>(R.id.survey_point_title)!!.text)
        activity.findViewById<RecyclerView>(R.id.view_micro_shape_recycler)!!.child("5").performClick()
        settle()
        val submit = activity.submitBar().e
        assertFalse(submit.isEnabled)
        activity.findViewById<MicroTalsanoCommentField>(R.id.view_micro_shape_comment_field)!!.d.setText("Quick and easy")
        assertTrue(submit.isEnabled)
        submit.performClick()
        settle()

        // Smiley scale, no answer takes a comment: a pick goes at once; the survey closes after its last point.
        activity.findViewById<View>(R.id.fragment_micro_smiley_scale_happy)!!.performClick()
        settle()
        assertTrue(activity.isFinishing)

        idleUntil { server.surveys.answersTo(101).size == 3 }
        val answers = server.surveys.answersTo(101).map { it.get("surveyPointId").asLong to it.getAsJsonArray("answers").single().asJsonObject }
        assertEquals(listOf(1L, 2L, 3L), answers.map { it.first })
        assertEquals(9, answers[0].second.get("answerId").asInt)
        assertEquals(25, answers[1].second.get("questionAnswerId").asInt)
        assertEquals("Quick and easy", answers[1].second.get("comment").asString)
        assertEquals("Happy", answers[2].second.get("answer").asString)

        // A survey that does not recur is not shown again on its screen (opened again as the row opens it).
        homeHost().navController.popBackStack()
        homeHost().navController.navigate(R.id.fragment_home_to_fragment_share_app)
        idle()
        assertTrue(homeHost().childFragmentManager.primaryNavigationFragment is ShareBPFragment)
        assertEquals(null, generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SurveyActivity::class.java.name })
    }

    @Test
    fun theNumericalSingleDateTextMatrixAndCtaScreensAnswerAServedSurvey() {
        // The profile tab, where the survey waits.
        val activity = surveyOpenedBy(102) { openTab(R.id.navigation_user) }

        // Numerical scale: a pick goes at once.
        activity.findViewById<RecyclerView>(R.id.view_micro_numerical_recycler)!!.child("3").performClick()
        settle()
        // Single choice: one option, which goes at once.
        assertEquals("How often do you budget?", activity.findViewById<TextView>(R.id.survey_point_title)!!.text)
        val options = activity.findViewById<RecyclerView>(R.id.fragment_micro_single_recycler)!!
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_micro_single_answer_text)!!.text == "Monthly" }.performClick()
        settle()
        // Date: the wheels report the values they settle on.
        assertEquals("When is your next payday?", activity.findViewById<TextView>(R.id.survey_point_title)!!.text)
        activity.findViewById<MicroWheelPickerView>(R.id.view_micro_date_year_wheel)!!.onValueChanged!!("2027")
        activity.findViewById<MicroWheelPickerView>(R.id.view_micro_date_month_wheel)!!.onValueChanged!!("March")
        activity.findViewById<MicroWheelPickerView>(R.id.view_micro_date_day_wheel)!!.onValueChanged!!("14")
        activity.submitBar().e.performClick()
        settle()
        // Text, mandatory: the button waits for a text.
        val text = activity.findViewById<MicroTalsanoCommentField>(R.id.fragment_micro_text_field)!!
        assertFalse(activity.submitBar().e.isEnabled)
        text.d.setText("More budget categories")
        assertTrue(activity.submitBar().e.isEnabled)
        activity.submitBar().e.performClick()
        settle()
        // Matrix, mandatory: every row answered, one with a comment.
        assertEquals("How well do these work for you?", activity.findViewById<TextView>(R.id.survey_point_title)!!.text)
        val matrix = activity.findViewById<RecyclerView>(R.id.fragment_micro_matrix_recycler)!!
        // The layout manager's rows: a changed row's old view, still animating out, is not among them.
        fun row(title: String) = matrix.layoutManager!!.let { m -> (0 until m.childCount).map { m.getChildAt(it)!! } }
            .first { it.findViewById<TextView>(R.id.item_micro_matrix_answer_header_title)!!.text == title }
        fun columns(title: String) = row(title).findViewById<ViewGroup>(R.id.item_micro_matrix_answer_columns_container)!!
            .let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
        fun pick(title: String, column: String) {
            row(title).findViewById<View>(R.id.item_micro_matrix_answer_header)!!.performClick()
            settle()
            columns(title).first { it.findViewById<TextView>(R.id.item_micro_matrix_column_name)!!.text == column }.performClick()
            settle()
        }
        pick("Budgets", "Well")
        pick("Insights", "Poorly")
        columns("Insights").single { it.isSelected }.findViewById<MicroTalsanoCommentField>(R.id.item_micro_matrix_comment_field)!!
            .d.setText("Too few charts")
        activity.submitBar().e.performClick()
        settle()
        // Call to action: its button closes the survey.
        assertEquals("Done", activity.submitBar().e.text)
        assertTrue(activity.submitBar().e.isEnabled)
        activity.submitBar().e.performClick()
        settle()
        assertTrue(activity.isFinishing)

        idleUntil { server.surveys.answersTo(102).size == 6 }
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
