/*
 * Immutable snapshot of what populateView gathers for one shape question: orientation, survey
 * point, restored selection, page geometry and comment texts.
 */
package app.survey.micro

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint

data class BindingData(
    val isLandscape: Boolean,
    val surveyPoint: SurveyQuestionSurveyPoint,
    val selectedAnswer: QuestionPointAnswer?,
    val screenWidth: Int,
    val pagePadding: Int,
    val commentHint: String,
    val comment: String,
)
