// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// a choice question's answer options, in the point's order.
package push

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint

object AnswerMapper {
    fun toPointAnswers(point: SurveyQuestionSurveyPoint): List<QuestionPointAnswer> = point.answers
}
