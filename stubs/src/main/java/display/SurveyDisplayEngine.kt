// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/survey4/SurveyCoordinator, app/survey3/SurveyMicroFragment): shows one survey at a time in
// SurveyActivity, point by point, sends each point's answers to the survey backend (through the
// SDK's send queue, app.session.SessionManager, which also reports each survey shown) and moves on to
// the point they lead to (goTo, else the next in order); after the last point, or a close button, the survey closes.
// Each point is served by its SurveyPointHandler (handlerFor: its question screen and its logic; a matrix by MatrixPointHandler),
// in the theme the question screens support (micro).
// Each showing is kept in the SDK's store (preferences "Talsano", read by app/survey2/TalsanoLocalStorage):
// the survey's id among seenSurveyIds, and its first and last presentation times.
package display

import android.content.Context
import android.content.Intent
import app.bridge2.SurveyLogic
import app.session.SessionManager
import app.survey2.AnsweredSurveyPoint
import app.survey2.SurveySeenEvent
import app.util.view.TimestampProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsano.surveys.SurveyActivity
import com.talsano.surveys.entities.models.SurveyPointDisplayRequest
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.ThemeType
import com.talsano.surveys.infrastructure.network.TalsanoApi
import java.util.Stack
import survey.point.SurveyPointHandler

class SurveyDisplayEngine(
    private val context: Context,
    private val api: TalsanoApi,
    private val timestampProvider: TimestampProvider = object : TimestampProvider {
        override fun currentTimeMillis() = System.currentTimeMillis()
    },
) {

    /** Delivers requests to the one subscriber (the survey screen while it is shown). */
    class Requests<T> {
        private var subscriber: ((T) -> Unit)? = null
        fun subscribe(s: ((T) -> Unit)?) { subscriber = s }
        fun publish(value: T) { subscriber?.invoke(value) }
    }

    var survey: Survey? = null
        private set
    val pointHistory = Stack<SurveyPoint>()
    var navigatedBack = false
    val pointDisplayRequests = Requests<SurveyPointDisplayRequest>()
    /** Called with true when the last point was answered, false when the survey was closed early. */
    val closeRequests = Requests<Boolean>()
    /** What is still to go to the backend: each point's answers and each survey shown, sent while online. */
    private val sessions = SessionManager(context, api)
    val surveyHolder = SurveyThemeHolder(ThemeType.MICRO)
    val logicResolver = SurveyLogic

    /** The handler of a point; a question's kind picks its screen and logic (SurveyPointHandler). */
    fun handlerFor(point: SurveyPoint): ValidationListener = when (point) {
        is SurveyCtaSurveyPoint -> SurveyPointHandler(point, this)
        is SurveyFormSurveyPoint -> SurveyPointHandler(point, this)
        is SurveyNpsSurveyPoint -> SurveyPointHandler(point, this)
        else -> if (point.answerType == "matrix") MatrixPointHandler(point as SurveyQuestionSurveyPoint, this)
            else SurveyPointHandler(point as SurveyQuestionSurveyPoint, this, QUESTION_KINDS[point.answerType] ?: 10)
    }

    fun getCurrentSurvey(): Survey? = survey

    fun display(survey: Survey) {
        val first = survey.points.firstOrNull() ?: return
        this.survey = survey
        pointHistory.clear()
        pointHistory.push(first)
        navigatedBack = false
        current = this
        val now = timestampProvider.currentTimeMillis()
        recordPresentation(survey.id.toString(), now)
        sessions.queueSeenEvent(SurveySeenEvent(survey.id, now))
        context.startActivity(Intent(context, SurveyActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun submitAnswer(point: SurveyPoint, target: NextTarget) {
        val survey = survey ?: return
        survey.incrementAnswerCount()
        val answers = target.answers
        sessions.queueAnswer(AnsweredSurveyPoint(survey.id, point.id, answers))
        navigatedBack = false
        // A call to action's close button ends the survey wherever it stands.
        val next = if ((point as? SurveyCtaSurveyPoint)?.ctaSettings is ButtonCloseCtaSettings) null
            else target.goTo?.let { id -> survey.points.firstOrNull { it.id == id } }
            ?: survey.points.getOrNull(survey.points.indexOf(point) + 1)
        if (next == null) {
            finish(true)
        } else {
            pointHistory.push(next)
            pointDisplayRequests.publish(SurveyPointDisplayRequest(next, false))
        }
    }

    fun finish(completed: Boolean) {
        survey = null
        pointHistory.clear()
        closeRequests.publish(completed)
    }

    private fun recordPresentation(surveyId: String, now: Long) {
        val preferences = context.getSharedPreferences("Talsano", Context.MODE_PRIVATE)
        val gson = Gson()
        fun times(key: String): MutableMap<String, Long> = preferences.getString(key, null)
            ?.let { gson.fromJson(it, object : TypeToken<MutableMap<String, Long>>() {}.type) } ?: mutableMapOf()
        val first = times("firstPresentationTimesKey").apply { putIfAbsent(surveyId, now) }
        val last = times("lastPresentationTimesKey").apply { put(surveyId, now) }
        preferences.edit()
            .putStringSet("seenSurveyIds", preferences.getStringSet("seenSurveyIds", emptySet())!! + surveyId)
            .putString("firstPresentationTimesKey", gson.toJson(first))
            .putString("lastPresentationTimesKey", gson.toJson(last))
            .apply()
    }

    /** Waits until the answers given so far have been sent (or queued while offline). */
    fun awaitSent() = sessions.awaitSent()

    companion object {
        private val QUESTION_KINDS = mapOf(
            "csat" to 3, "date" to 4, "multiple" to 5, "numerical" to 6, "shape" to 7, "single" to 8, "smiley_scale" to 9,
        )

        /** The engine whose survey the survey screen shows. */
        @JvmStatic
        var current: SurveyDisplayEngine? = null
    }
}
