// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (talsano/wrapper/ListenerAdapter, app/survey3/SurveyMicroFragment): the screen that shows the survey
// its SurveyDisplayEngine holds, one point at a time: the point's title, its question screen in
// survey_point_container, and the submit bar (SurveyMicroFragment) under it. The point's
// SurveyPointHandler builds its question screen and turns its answers into the point they lead to.
// A question's answer that needs nothing more is submitted at once, as its screen asks (submitNow).
package com.talsano.surveys

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.survey3.SurveyMicroFragment
import app.ui.AnswerStore
import app.ui.QuestionHost
import app.ui.QuestionListener
import app.ui.ThemeHolder
import au.com.valbetec.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.models.SurveyPointDisplayRequest
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import config.SurveyConfig
import display.SurveyDisplayEngine
import display.ValidationListener
import java.util.concurrent.atomic.AtomicReference
import surveyui.SubmitListener

class SurveyActivity : AppCompatActivity(), QuestionHost, QuestionListener, SubmitListener {

    override lateinit var surveyManager: SurveyDisplayEngine
    private lateinit var survey: Survey
    private lateinit var handler: ValidationListener
    override lateinit var surveyPoint: SurveyPoint
    override val currentQuestion = AtomicReference<ThemeHolder<*>?>()
    override val colorScheme: ColorScheme get() = survey.colorScheme
    override val answerStore = AnswerStore()
    override val questionListener: QuestionListener get() = this
    override var validationState = QuestionValidationState(isSuccess = false, hideDefaultSubmitButton = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = SurveyDisplayEngine.current
        val shown = engine?.survey
        if (engine == null || shown == null) {
            finish()
            return
        }
        surveyManager = engine
        survey = shown
        setContentView(R.layout.activity_talsano_survey)
        window.decorView.setBackgroundColor(survey.colorScheme.background)
        engine.pointDisplayRequests.subscribe(::show)
        engine.closeRequests.subscribe { finish() }
        show(SurveyPointDisplayRequest(engine.pointHistory.peek(), false))
    }

    override fun onDestroy() {
        if (::surveyManager.isInitialized) {
            surveyManager.pointDisplayRequests.subscribe(null)
            surveyManager.closeRequests.subscribe(null)
            // Leaving the screen before the last point closes the survey.
            if (isFinishing && surveyManager.survey === survey) surveyManager.finish(false)
        }
        super.onDestroy()
    }

    private fun show(request: SurveyPointDisplayRequest) {
        val point = request.surveyPoint
        surveyPoint = point
        validationState = QuestionValidationState(isSuccess = false, hideDefaultSubmitButton = false)
        findViewById<TextView>(R.id.survey_point_title)!!.apply {
            text = point.title
            setTextColor(survey.colorScheme.question)
        }
        handler = surveyManager.handlerFor(point)
        val question = handler.createFragment()
        currentQuestion.set(question)
        val points = survey.points
        val config = SurveyConfig(
            messages = survey.messages,
            surveyPoint = point,
            forceCenter = point is SurveyCtaSurveyPoint,
            useSplitSubmit = survey.useSplitSubmit,
            isFirstPoint = point == points.first(),
            isFinalPoint = point == points.last(),
        )
        val submit = SurveyMicroFragment().apply { arguments = Bundle().apply { putParcelable("config", config) } }
        val transaction = supportFragmentManager.beginTransaction()
        val enter = if (request.isNavigatingBack) R.anim.talsano_slide_in_from_left else R.anim.talsano_slide_in_from_right
        val exit = if (request.isNavigatingBack) R.anim.talsano_slide_out_to_right else R.anim.talsano_slide_out_to_left
        transaction.setCustomAnimations(enter, exit, enter, exit)
        transaction.replace(R.id.survey_submit_container, submit)
        transaction.replace(R.id.survey_point_container, question, point.id.toString())
        transaction.commitNow()
    }

    private val submitBar: SurveyMicroFragment?
        get() = supportFragmentManager.findFragmentById(R.id.survey_submit_container) as? SurveyMicroFragment

    override fun onValidationChanged(state: QuestionValidationState) {
        validationState = state
        submitBar?.takeIf { it.view != null }?.updateSubmitState(state)
    }

    override fun onAnswerChanged(answer: SurveyAnswer, submitNow: Boolean) {
        if (submitNow && currentQuestion.get()?.hasValidAnswer() == true) {
            surveyManager.submitAnswer(surveyPoint, buildAnswer(listOf(answer)))
        }
    }

    override fun buildAnswer(answers: List<SurveyAnswer?>) = handler.resolveNextPoint(answers.filterNotNull())
}
