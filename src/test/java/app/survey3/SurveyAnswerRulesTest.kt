/*
 * Drives the question screens end to end. Each test replaces the served workspace's surveys with
 * one built from JSON, shows it through SurveyDisplayEngine, and builds the activity the engine
 * started. It then taps views and reads back the answers the server received. The tests cover when
 * submit shows or is enabled for each question type, comment fields, logic jumps, back navigation
 * with kept answers, date wheels, forms, matrices, and layout by screen width. Every interaction
 * is followed by idling the main looper, because posted work runs only then.
 */
package app.survey3

import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.survey.workspace.WorkspaceKeyProvider
import app.survey.workspace.WorkspaceState
import au.com.valbetec.R
import com.google.gson.JsonParser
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

/** The question screens' rules: what each type needs before it may be submitted, and how it lays out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SurveyAnswerRulesTest : SurveysOnStandIn() {

    /**
     * Set by show and read later by sent and by tests that check pointHistory or the current
     * survey, so show must run first in every test.
     */
    private lateinit var engine: SurveyDisplayEngine

    /** Serves a survey of [points] (JSON) instead of the seed's and shows it. */
    private fun show(points: String, split: Boolean = false): SurveyActivity {
        // The single workspace's survey list is changed in place, so from here on the server
        // serves only this survey, id 7.
        val surveys = server.surveys.workspaces.single().surveys
        surveys.clear()
        // The points text is spliced in raw and must therefore be a JSON array; split fills
        // useSplitSubmit, which the back-navigation tests turn on.
        surveys += JsonParser.parseString("""{"id": 7, "name": "Rules", "messages": {},
            "colors": {"question": "#FF000000", "answer": "#FF333333", "button": "#FF0057B8", "background": "#FFFFFFFF"},
            "useSplitSubmit": $split, "points": $points}""").asJsonObject
        val api = HttpsTalsanoApi(WorkspaceKeyProvider(SettingsSource(app), WorkspaceState(WeakReference(app), AppLogger())))
        engine = SurveyDisplayEngine(app, api)
        // fetchSurveys must return exactly the one survey just served, or single fails.
        engine.display(api.fetchSurveys().single())
        // The activity comes from the intent the display call started, and setup takes it through
        // create, start and resume before the first idle.
        val activity = Robolectric.buildActivity(SurveyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun SurveyActivity.submit() = findViewById<MicroSubmitView>(R.id.fragment_micro_submit_view)!!.e
    private fun SurveyActivity.title() = findViewById<TextView>(R.id.survey_point_title)!!.text.toString()
    /**
     * Rows laid out downwards keep their label in item_micro_shape_vertical_label; otherwise the
     * child itself is taken as the TextView.
     */
    private fun RecyclerView.labels() = (0 until childCount).map { (getChildAt(it).findViewById(R.id.item_micro_shape_vertical_label) ?: getChildAt(it) as TextView).text.toString() }
    /**
     * Waits for the engine to finish sending, then returns one answers array for each submitted
     * point of survey 7, in the order the points were sent.
     */
    private fun sent() = engine.awaitSent().let { server.surveys.answersTo(7).map { it.getAsJsonArray("answers") } }

    /**
     * An NPS point with id 1 whose settings object is filled in by format, so %s must be given raw
     * JSON.
     */
    private val nps = """{"id": 1, "type": "nps", "title": "Recommend?", "settings": %s}"""
    /**
     * A closing call-to-action point with id 9, reached after the question before it is answered
     * or when logic jumps to it.
     */
    private val next = """{"id": 9, "type": "cta", "title": "Thanks", "cta": {"type": "close"}}"""

    @Test
    fun npsWithAMandatoryCommentWaitsForTheCommentThenSendsBoth() {
        // The NPS is mandatory, takes a comment and needs that comment, so a score alone must not
        // move to the next point.
        val activity = show("[${nps.format("""{"mandatory": true, "addComment": true, "isCommentMandatory": true}""")}, $next]")
        val list = activity.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!
        val comment = activity.findViewById<MicroTalsanoCommentField>(R.id.fragment_micro_nps_comment_field)!!
        assertEquals(View.GONE, comment.visibility)
        // Mandatory with no answer yet: the submit button is hidden.
        assertEquals(View.GONE, activity.submit().visibility)

        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "3" }.performClick()
        // The comment field stays hidden until a score is picked.
        idle()
        // A score with a comment to give is not sent at once; the button shows, disabled until the comment is typed.
        assertEquals("Recommend?", activity.title())
        assertEquals(View.VISIBLE, comment.visibility)
        assertEquals(View.VISIBLE, activity.submit().visibility)
        assertFalse(activity.submit().isEnabled)
        // Whitespace only counts as no comment and keeps the button disabled.
        comment.d.setText("   ")
        assertFalse(activity.submit().isEnabled)
        comment.d.setText("Fees")
        assertTrue(activity.submit().isEnabled)
        activity.submit().performClick()
        idle()

        assertEquals("Thanks", activity.title())
        // One point was answered, so the server holds one array with one answer carrying both the
        // score and the comment.
        val answer = sent().single().single().asJsonObject
        assertEquals(3, answer.get("answerId").asInt)
        assertEquals("Fees", answer.get("comment").asString)
    }

    @Test
    fun aScoreJumpsOverThePointsItsLogicSkips() {
        val shape = """{"id": 2, "type": "shape", "title": "Rate", "answers": [{"id": 21, "possibleAnswer": "1"}], "settings": {"shape": "stars"}}"""
        // Scores from 0 to 6 go to point 9, the closing point; the pick of 4 below falls in that
        // range.
        val logic = """{"mandatory": true, "logic": [{"condition": "FROM_TO_RANGE", "values": [0, 6], "goTo": 9}]}"""
        val activity = show("[${nps.format(logic)}, $shape, $next]")
        activity.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "4" }.performClick()
        }
        idle()
        // A detractor's score leads straight to the closing point; the shape question is skipped.
        assertEquals("Thanks", activity.title())
        // The history lists only the points visited: 1, then 9, with point 2 never shown.
        assertEquals(listOf(1L, 9L), engine.pointHistory.map { it.id })
        assertEquals(4, sent().single().single().asJsonObject.get("answerId").asInt)
    }

    @Test
    fun csatGoesOnItsPickAndMultipleChoiceWaitsForTheCommentOfAnOptionThatTakesOne() {
        val activity = show("""[{"id": 1, "type": "csat", "title": "Your last pay advance?", "settings": {"mandatory": true},
            "answers": [{"id": 11, "possibleAnswer": "Bad"}, {"id": 12, "possibleAnswer": "Fine"}, {"id": 13, "possibleAnswer": "Good"}]},
            {"id": 2, "type": "multiple", "title": "What do you use?", "settings": {"mandatory": true, "commentLabel": "Which?"},
            "answers": [{"id": 21, "possibleAnswer": "Budgets"}, {"id": 22, "possibleAnswer": "Insights"},
                        {"id": 23, "possibleAnswer": "Other", "addingCommentAvailable": true}]}]""")
        // CSAT, mandatory, no answer takes a comment: a pick goes at once.
        val csat = activity.findViewById<RecyclerView>(R.id.view_micro_csat_recycler)!!
        (0 until csat.childCount).map { csat.getChildAt(it) as TextView }.first { it.text == "Good" }.performClick()
        idle()

        assertEquals("What do you use?", activity.title())
        val list = activity.findViewById<RecyclerView>(R.id.multiple_question_recycler)!!
        // Finds a row by its answer text; first fails the test if no row shows that text.
        fun row(text: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_micro_multiple_answer_text)!!.text == text }
        // Nothing is picked on a mandatory question, so submit is disabled.
        assertFalse(activity.submit().isEnabled)
        row("Budgets").performClick()
        idle()
        assertTrue(activity.submit().isEnabled)
        // An option that takes a comment opens its field; a missing setting counts as mandatory.
        row("Other").performClick()
        idle()
        val comment = row("Other").findViewById<MicroTalsanoCommentField>(R.id.item_micro_multiple_comment_field)!!
        // An opened comment field has a height other than 0, while a collapsed one has height 0.
        assertTrue(comment.layoutParams.height != 0)
        assertFalse(activity.submit().isEnabled)
        comment.d.setText("Bills")
        assertTrue(activity.submit().isEnabled)
        // Another option tapped while the comment is typed: the comment gives up the focus.
        comment.d.requestFocus()
        row("Insights").performClick()
        idle()
        assertFalse(comment.d.isFocused)
        activity.submit().performClick()
        idle()

        // The multiple-choice question is the last point, so submitting it finishes the activity.
        assertTrue(activity.isFinishing)
        val sent = sent()
        // CSAT sent its single pick, 13, and the multiple-choice question sent all three options
        // tapped, with the comment on the third, Other.
        assertEquals(13, sent[0].single().asJsonObject.get("questionAnswerId").asInt)
        assertEquals(listOf(21, 22, 23), sent[1].map { it.asJsonObject.get("questionAnswerId").asInt })
        assertEquals("Bills", sent[1][2].asJsonObject.get("comment").asString)
    }

    @Test
    fun csatWithAnswersThatTakeACommentOpensTheFieldAndWaitsForAMandatoryComment() {
        val activity = show("""[{"id": 1, "type": "csat", "title": "Rate us", "settings": {"mandatory": true, "isCommentMandatory": true},
            "answers": [{"id": 11, "possibleAnswer": "Bad", "addingCommentAvailable": true}, {"id": 12, "possibleAnswer": "Good"}]}]""")
        // The field stays hidden until an answer that takes a comment is picked.
        val comment = activity.findViewById<MicroTalsanoCommentField>(R.id.view_micro_csat_comment_field)!!
        assertEquals(View.GONE, comment.visibility)
        // The survey sets no placeholder: the app's own, as on the other screens.
        assertEquals(app.getString(R.string.talsano_input_text_placeholder), comment.inputHint.toString())
        val csat = activity.findViewById<RecyclerView>(R.id.view_micro_csat_recycler)!!
        (0 until csat.childCount).map { csat.getChildAt(it) as TextView }.first { it.text == "Bad" }.performClick()
        idle()
        // The pick stays on the point: the comment field opens and a mandatory comment is awaited.
        assertEquals(View.VISIBLE, comment.visibility)
        assertEquals("Rate us", activity.title())
        // isCommentMandatory keeps submit disabled until text is typed.
        assertFalse(activity.submit().isEnabled)
        comment.d.setText("Slow")
        assertTrue(activity.submit().isEnabled)
        activity.submit().performClick()
        idle()
        val answer = sent().single().single().asJsonObject
        // The answer sent carries both the picked id, 11, and the typed comment.
        assertEquals(11, answer.get("questionAnswerId").asInt)
        assertEquals("Slow", answer.get("comment").asString)
    }

    @Test
    fun backReturnsToTheEarlierPointWithItsAnswerKept() {
        val shape = """{"id": 2, "type": "shape", "title": "Rate", "answers": [{"id": 21, "possibleAnswer": "1"}], "settings": {"shape": "stars"}}"""
        // Here split is true, so the NPS pick moves on to the shape point rather than waiting on a
        // button.
        val activity = show("[${nps.format("""{"mandatory": true}""")}, $shape, $next]", split = true)
        activity.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "7" }.performClick()
        }
        idle()
        assertEquals("Rate", activity.title())
        // The NPS answer is counted once the survey moves past that point.
        assertEquals(1, engine.getCurrentSurvey()!!.answerCount)

        activity.findViewById<MicroSubmitView>(R.id.fragment_micro_submit_view)!!.d.performClick()
        idle()
        assertEquals("Recommend?", activity.title())
        // Going back drops the earlier point's answer from the survey's count, from 1 to 0, while
        // its fragment still holds the score 7.
        assertEquals(0, engine.getCurrentSurvey()!!.answerCount)
        val question = activity.supportFragmentManager.findFragmentById(R.id.survey_point_container) as app.nps.MicroNpsFragment
        assertEquals(7L, question.getAnswers().single().answerId)
        // On the first point the back button goes nowhere.
        activity.findViewById<MicroSubmitView>(R.id.fragment_micro_submit_view)!!.d.performClick()
        idle()
        assertEquals("Recommend?", activity.title())
    }

    @Test
    fun backToAMultipleChoiceKeepsItsCheckedOptionsAndTheirComment() {
        val activity = show("""[{"id": 1, "type": "multiple", "title": "Use?", "settings": {"mandatory": true},
            "answers": [{"id": 11, "possibleAnswer": "Budgets"}, {"id": 12, "possibleAnswer": "Other", "addingCommentAvailable": true}]},
            {"id": 2, "type": "csat", "title": "Rate", "settings": {}, "answers": [{"id": 21, "possibleAnswer": "Good"}]}]""", split = true)
        val list = activity.findViewById<RecyclerView>(R.id.multiple_question_recycler)!!
        (0 until list.childCount).map { list.getChildAt(it) }.forEach { it.performClick(); idle() }
        // Child 1 is the Other row, the option that takes a comment; both rows were tapped above,
        // so both are checked.
        list.getChildAt(1).findViewById<MicroTalsanoCommentField>(R.id.item_micro_multiple_comment_field)!!.d.setText("Bills")
        activity.submit().performClick()
        idle()
        assertEquals("Rate", activity.title())

        activity.findViewById<MicroSubmitView>(R.id.fragment_micro_submit_view)!!.d.performClick()
        idle()
        assertEquals("Use?", activity.title())
        val question = activity.supportFragmentManager.findFragmentById(R.id.survey_point_container) as micro.multiple.MultipleQuestionFragment
        // Both options stay checked after going back, and only Other keeps its text.
        assertEquals(listOf(11L to null, 12L to "Bills"), question.getAnswers().map { it!!.questionAnswerId to it.comment })
    }

    @Test
    fun aDateKeepsTheMonthPickedWhenTheDayPickedIsPastThatMonthsEnd() {
        val activity = show("""[{"id": 3, "type": "date", "title": "Payday?", "settings": {}}, $next]""")
        fun wheel(id: Int) = activity.findViewById<MicroWheelPickerView>(id)!!
        // Values go straight to each wheel's change callback, without scrolling the wheels.
        wheel(R.id.view_micro_date_year_wheel).onValueChanged!!("2027")
        wheel(R.id.view_micro_date_month_wheel).onValueChanged!!("January")
        wheel(R.id.view_micro_date_day_wheel).onValueChanged!!("31")
        // 31 January, then February: the last day of February, not a day in March.
        wheel(R.id.view_micro_date_month_wheel).onValueChanged!!("February")
        activity.submit().performClick()
        idle()
        // 2027 is not a leap year, so a pick of 31 January followed by February gives the 28th.
        assertEquals("2027-02-28", sent().single().single().asJsonObject.get("content").asString)
    }

    @Test
    fun eachDateWheelShowsItsValueInTheBandAndReachesItsFirstValue() {
        val activity = show("""[{"id": 3, "type": "date", "title": "Payday?", "settings": {}}, $next]""")
        // The item in the band is the one child whose bounds cross the list's vertical middle;
        // single fails if no child or more than one child does.
        fun RecyclerView.inBand() = (0 until childCount).map { getChildAt(it) as TextView }
            .single { it.top <= height / 2 && it.bottom > height / 2 }.text.toString()
        fun wheel(id: Int) = activity.findViewById<View>(id)!!.findViewById<RecyclerView>(R.id.view_micro_wheel_picker_recycler)!!
        // Read before submitting, to compare with the day part of the date sent.
        val day = wheel(R.id.view_micro_date_day_wheel).inBand()
        // The first month can be scrolled into the band.
        wheel(R.id.view_micro_date_month_wheel).apply { scrollBy(0, -10_000) }.let { assertEquals("January", it.inBand()) }
        activity.submit().performClick()
        idle()
        // The day in the band is the one sent.
        assertEquals(day.toInt(), sent().single().single().asJsonObject.get("content").asString.substringAfterLast('-').toInt())
    }

    @Test
    fun aCloseButtonEndsTheSurveyEvenWithPointsAfterIt() {
        // The close point comes first and an NPS point follows it, which must never be shown.
        val activity = show("""[{"id": 5, "type": "cta", "title": "That's all", "cta": {"type": "close"}}, ${nps.format("{}")}]""")
        activity.submit().performClick()
        idle()
        assertTrue(activity.isFinishing)
        // Once the survey ends, the engine holds no current survey.
        assertEquals(null, engine.survey)
        assertTrue(sent().single().single().asJsonObject.get("ctaSuccess").asBoolean)
    }

    @Test
    fun aOnePointSurveyWithBackAndNextButtonsCanStillBeSubmitted() {
        // A single mandatory text point with split buttons, so there is no next point to go to,
        // yet submit must still show and send.
        val activity = show("""[{"id": 4, "type": "text", "title": "Anything else?", "settings": {"mandatory": true}}]""", split = true)
        activity.findViewById<MicroTalsanoCommentField>(R.id.fragment_micro_text_field)!!.d.setText("Fees")
        assertEquals(View.VISIBLE, activity.submit().visibility)
        assertTrue(activity.submit().isEnabled)
        activity.submit().performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals("Fees", sent().single().single().asJsonObject.get("content").asString)
    }

    @Test
    fun anOptionalQuestionMayBeSubmittedUnansweredAndSendsAnEmptyAnswer() {
        val activity = show("""[{"id": 2, "type": "smiley_scale", "title": "Feel?", "settings": {"mandatory": false},
            "answers": [{"id": 31, "possibleAnswer": "Unsatisfied"}, {"id": 32, "possibleAnswer": "Neutral"}, {"id": 33, "possibleAnswer": "Happy"}]}, $next]""")
        // Three answers: the three-point scale, without its extremes.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragment_micro_smiley_scale_extremely_happy)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fragment_micro_smiley_scale_neutral)!!.visibility)
        // The question is optional, so submit is enabled with nothing picked.
        assertTrue(activity.submit().isEnabled)
        activity.submit().performClick()
        idle()

        assertEquals("Thanks", activity.title())
        val answer = sent().single().single().asJsonObject
        // The unanswered point still sends one answer, whose questionAnswerId is either absent or
        // JSON null.
        assertTrue(answer.get("questionAnswerId") == null || answer.get("questionAnswerId").isJsonNull)
    }

    @Test
    fun aMandatorySmileyNeedsAPickAndACommentOnAnAnswerThatTakesOne() {
        val activity = show("""[{"id": 2, "type": "smiley_scale", "title": "Feel?", "settings": {"mandatory": true, "isCommentMandatory": true},
            "answers": [{"id": 31, "possibleAnswer": "Extremely unsatisfied", "addingCommentAvailable": true}, {"id": 32, "possibleAnswer": "Unsatisfied"},
                        {"id": 33, "possibleAnswer": "Neutral"}, {"id": 34, "possibleAnswer": "Happy"}, {"id": 35, "possibleAnswer": "Extremely happy"}]}, $next]""")
        // The question is mandatory and nothing is picked yet, so no submit button shows.
        assertEquals(View.GONE, activity.submit().visibility)
        val commentField = activity.findViewById<MicroTalsanoCommentField>(R.id.fragment_micro_smiley_scale_comment_field)!!
        assertEquals(View.GONE, commentField.visibility)
        activity.findViewById<View>(R.id.fragment_micro_smiley_scale_happy)!!.performClick()
        idle()
        // The pick opens the comment field, and a mandatory comment keeps submit disabled until
        // text is typed.
        assertEquals(View.VISIBLE, commentField.visibility)
        assertFalse(activity.submit().isEnabled)
        commentField.d.setText("Fine")
        assertTrue(activity.submit().isEnabled)
    }

    @Test
    fun aMandatorySmileyWithoutCommentsGoesOnItsPick() {
        val activity = show("""[{"id": 2, "type": "smiley_scale", "title": "Feel?", "settings": {"mandatory": true},
            "answers": [{"id": 31, "possibleAnswer": "Unsatisfied"}, {"id": 32, "possibleAnswer": "Neutral"}, {"id": 33, "possibleAnswer": "Happy"}]}, $next]""")
        // No button to press: the pick itself must go on.
        assertEquals(View.GONE, activity.submit().visibility)
        activity.findViewById<View>(R.id.fragment_micro_smiley_scale_happy)!!.performClick()
        idle()
        assertEquals("Thanks", activity.title())
        // Happy is the third of the three answers, so its id 33 is sent.
        assertEquals(33, sent().single().single().asJsonObject.get("questionAnswerId").asInt)
    }

    @Test
    fun moreThanFiveShapesInPortraitListDownwardsWithTheEndTextsOnTheFirstAndLast() {
        // Builds six answers with ids 21 to 26 and labels 1 to 6; more than five shapes in
        // portrait are listed downwards.
        val answers = (1..6).joinToString { """{"id": ${20 + it}, "possibleAnswer": "$it"}""" }
        val activity = show("""[{"id": 2, "type": "shape", "title": "Rate", "answers": [$answers],
            "settings": {"mandatory": true, "shape": "hearts", "leftText": "Poor", "rightText": "Great"}}, $next]""")
        val list = activity.findViewById<RecyclerView>(R.id.view_micro_shape_recycler)!!
        // Sorting by first character makes the check independent of child order; the end texts
        // join the first and last labels, so the left side label is hidden.
        assertEquals(listOf("1 - Poor", "2", "3", "4", "5", "6 - Great"), list.labels().sortedBy { it.first() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_micro_shape_label_left)!!.visibility)

        // Mandatory, no answer takes a comment: a pick is sent at once.
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_micro_shape_vertical_label)!!.text == "4" }.performClick()
        idle()
        assertEquals("Thanks", activity.title())
        // The label 4 belongs to answer id 24.
        assertEquals(24, sent().single().single().asJsonObject.get("questionAnswerId").asInt)
    }

    @Test
    fun aFormWaitsForItsRequiredFieldsAndRefusesABadEmailUntilMended() {
        val activity = show("""[{"id": 4, "type": "form", "title": "Stay in touch", "fields": [
            {"id": 41, "fieldType": "first_name", "label": "First name", "required": false},
            {"id": 42, "fieldType": "email", "label": "Email", "required": true},
            {"id": 43, "fieldType": "security_info", "label": "We keep this private", "required": false}]}, $next]""")
        val form = activity.findViewById<android.widget.LinearLayout>(R.id.fragment_micro_form_forms)!!
        // The email field is the second child, in the same order as the fields list.
        val email = form.getChildAt(1) as com.talsano.surveys.widgets.MicroTalsanoTextInput
        // All three fields become children, the security_info one included.
        assertEquals(3, form.childCount)
        assertFalse(activity.submit().isEnabled)
        // Typed as text (the keyboard's email layout), not as a field that takes no text.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            email.e.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION))

        email.e.setText("sam@")
        // A required field holding any text enables submit; the email format is checked only when
        // submit is pressed.
        assertTrue(activity.submit().isEnabled)
        activity.submit().performClick()
        idle()
        // The check on submit fails: the field shows its error and the form stays.
        assertEquals("Stay in touch", activity.title())
        assertEquals("Enter a valid email address", email.e.error.toString())

        email.e.setText("sam@example.com")
        (form.getChildAt(0) as com.talsano.surveys.widgets.MicroTalsanoTextInput).e.setText("Sam")
        activity.submit().performClick()
        idle()
        assertEquals("Thanks", activity.title())
        val answers = sent().single().map { it.asJsonObject }
        // Only the two typed fields are sent, each with its field id as answerId; the
        // security_info field sends nothing.
        assertEquals(listOf(41L to "Sam", 42L to "sam@example.com"), answers.map { it.get("answerId").asLong to it.get("content").asString })
        assertEquals("email", answers[1].get("answerType").asString)
    }

    @Test
    fun aMatrixRowOpensAndClosesOnItsHeaderAndShowsACommentOnlyUnderThePickOfAnAnswerThatTakesOne() {
        val activity = show("""[{"id": 5, "type": "matrix", "title": "Grid", "answers": [{"id": 53, "possibleAnswer": "Fees"},
            {"id": 54, "possibleAnswer": "Speed", "addingCommentAvailable": true}],
            "settings": {"mandatory": false, "columns": [{"id": 51, "name": "No"}, {"id": 52, "name": "Yes"}]}}, $next]""")
        // Rows are fetched by position through the layout manager: row 0 is Fees and row 1 is
        // Speed.
        val rows = activity.findViewById<RecyclerView>(R.id.fragment_micro_matrix_recycler)!!.layoutManager!!
        fun header(row: Int) = rows.findViewByPosition(row)!!.findViewById<View>(R.id.item_micro_matrix_answer_header)!!
        fun columns(row: Int) = rows.findViewByPosition(row)!!.findViewById<ViewGroup>(R.id.item_micro_matrix_answer_columns_container)!!
            .let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
        fun tap(view: View) = view.performClick().also { idle() }
        fun comments(row: Int) = columns(row).map { it.findViewById<View>(R.id.item_micro_matrix_comment_field)!!.visibility }
        // Optional: it may go unanswered; a closed row holds no columns.
        assertTrue(activity.submit().isEnabled)
        assertEquals(0, columns(0).size)
        tap(header(0))
        // Column 1 is Yes, and Fees takes no comment, so no comment field shows under either
        // column.
        tap(columns(0)[1])
        assertEquals(listOf(View.GONE, View.GONE), comments(0))
        tap(header(0))
        assertEquals(0, columns(0).size)
        // A closed row shows its pick as the header subtitle.
        assertEquals("Yes", rows.findViewByPosition(0)!!.findViewById<TextView>(R.id.item_micro_matrix_answer_header_subtitle)!!.text)

        tap(header(1))
        tap(columns(1)[0])
        // Speed takes a comment, so the field shows only under the picked column and moves from No
        // to Yes when the pick changes.
        assertEquals(listOf(View.VISIBLE, View.GONE), comments(1))
        tap(columns(1)[1])
        assertEquals(listOf(View.GONE, View.VISIBLE), comments(1))
        activity.submit().performClick()
        idle()
        assertEquals("Thanks", activity.title())
        // Content holds the picked column's id as text, 52 for Yes on both rows.
        assertEquals(listOf(53 to "52", 54 to "52"), sent().single().map { it.asJsonObject.let { a -> a.get("questionAnswerId").asInt to a.get("content").asString } })
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun onAWideScreenNpsListsItsScoresInARowWithItsEndTextsBeside() {
        val activity = show("[${nps.format("""{"mandatory": false, "textOnTheLeft": "Unlikely", "textOnTheRight": "Likely"}""")}, $next]")
        val list = activity.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!
        // Eleven scores, 0 to 10, in order with no end texts joined to them, because the end texts
        // sit in the side labels.
        assertEquals((0..10).map { "$it" }, list.labels())
        assertEquals("Unlikely", activity.findViewById<TextView>(R.id.fragment_micro_nps_label_left)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fragment_micro_nps_label_right)!!.visibility)
    }

    @Test
    fun onANarrowScreenTheNpsRowIsSpacedOnceHoweverOftenItIsBound() {
        val activity = show("[${nps.format("""{"answersLayout": "Horizontal"}""")}, $next]")
        (activity.supportFragmentManager.findFragmentById(R.id.survey_point_container) as app.nps.MicroNpsFragment).bindData()
        // Binding again must not add a second item decoration.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!.itemDecorationCount)
    }

    @Test
    fun onANarrowScreenNpsListsItsScoresDownwardsWithTheEndTextsOnZeroAndTen() {
        val activity = show("[${nps.format("""{"mandatory": false, "textOnTheLeft": "Unlikely", "textOnTheRight": "Likely"}""")}, $next]")
        val labels = activity.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!.labels()
        // Listed downwards, the end texts join scores 0 and 10, so the side labels are hidden.
        assertTrue(labels.containsAll(listOf("0 - Unlikely", "5", "10 - Likely")))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragment_micro_nps_label_left)!!.visibility)
    }
}
