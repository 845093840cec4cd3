/*
 * Bundles what restoreState hands to the view's bind: the point's answers, the restored pick or
 * null, settings, comment text and hint.
 */
package app.velrabex

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.velraBex.SurveyPointVelraBexSettings

data class BindingData(
    val answers: List<QuestionPointAnswer>,
    val selectedAnswer: QuestionPointAnswer?,
    val settings: SurveyPointVelraBexSettings,
    val comment: String,
    val commentHint: String,
)
