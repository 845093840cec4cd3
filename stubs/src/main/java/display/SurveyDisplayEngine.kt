// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/survey4/SurveyCoordinator, app/survey3/SurveyMicroFragment): shows one survey at a time in
// SurveyActivity, point by point, sends each point's answers to the survey backend and moves on to
// the point they lead to (goTo, else the next in order); after the last point the survey closes.
package display

import android.content.Context
import android.content.Intent
import com.talsano.surveys.SurveyActivity
import com.talsano.surveys.entities.models.SurveyPointDisplayRequest
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.infrastructure.network.TalsanoApi
import java.util.Stack
import java.util.concurrent.Executors

class SurveyDisplayEngine(private val context: Context, private val api: TalsanoApi) {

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
    private val sender = Executors.newSingleThreadExecutor()

    fun getCurrentSurvey(): Survey? = survey

    fun display(survey: Survey) {
        val first = survey.points.firstOrNull() ?: return
        this.survey = survey
        pointHistory.clear()
        pointHistory.push(first)
        navigatedBack = false
        current = this
        context.startActivity(Intent(context, SurveyActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun submitAnswer(point: SurveyPoint, target: NextTarget) {
        val survey = survey ?: return
        survey.incrementAnswerCount()
        val answers = target.answers
        sender.execute { api.sendAnswers(survey.id, point.id, answers) }
        navigatedBack = false
        val next = target.goTo?.let { id -> survey.points.firstOrNull { it.id == id } }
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

    /** Waits until the answers given so far have been sent. */
    fun awaitSent() { sender.submit {}.get() }

    companion object {
        /** The engine whose survey the survey screen shows. */
        @JvmStatic
        var current: SurveyDisplayEngine? = null
    }
}
