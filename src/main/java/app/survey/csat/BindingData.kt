/*
 * Holds what a CSAT view is bound with: the survey point, the restored answer, the comment hint
 * and the comment text.
 */
package app.survey.csat

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint

data class BindingData(
    val surveyPoint: SurveyQuestionSurveyPoint,
    val selectedAnswer: QuestionPointAnswer?,
    val commentHint: String,
    val comment: String
)
