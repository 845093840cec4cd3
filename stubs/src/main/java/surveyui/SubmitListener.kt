// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// what a point's submit bar asks of the screen that shows the point.
package surveyui

import app.ui.ThemeHolder
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import display.NextTarget
import display.SurveyDisplayEngine
import java.util.concurrent.atomic.AtomicReference

interface SubmitListener {
    val surveyManager: SurveyDisplayEngine
    val surveyPoint: SurveyPoint
    val currentQuestion: AtomicReference<ThemeHolder<*>?>
    val colorScheme: ColorScheme
    /** The question's last reported validation. */
    val validationState: QuestionValidationState

    /** The answers to the point as the engine takes them. */
    fun buildAnswer(answers: List<SurveyAnswer?>): NextTarget
}
