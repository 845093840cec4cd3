// Stand-in for part of the in-app survey SDK's core (missing from the tree): the handler of a matrix
// point (SurveyDisplayEngine.handlerFor), beside survey/point/SurveyPointHandler, which has no matrix
// kind. It builds the micro theme's matrix screen (another theme is refused) with the point and the
// comment hint, as SurveyPointHandler does for its kinds; its answers lead to the next point in order.
package display

import android.os.Bundle
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.ThemeType
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import matrixquestion.MicroMatrixFragment

class MatrixPointHandler(point: SurveyQuestionSurveyPoint, engine: SurveyDisplayEngine) : ValidationListener(point, engine) {
    override fun getScreenConfig() = ScreenConfig(customMarginBottom = true)

    override fun createFragment(): ThemeHolder {
        require(surveyHolder.target == ThemeType.MICRO) { "No support for this question type in current theme: ${surveyHolder.target}" }
        return MicroMatrixFragment().apply {
            arguments = Bundle().apply {
                putParcelable("SURVEY_POINT", surveyPoint)
                putString("COMMENT_HINT", surveyMessages.inputTextPlaceholder ?: "")
            }
        }
    }

    override fun resolveNextPoint(answers: List<SurveyAnswer>) = NextTarget(answers, null, surveyPoint.id)
}
