/*
 * Bundles everything MicroNpsViews.bind needs to draw one NPS question: its settings, any restored
 * answer and comment, hint, colours and screen width.
 */
package app.nps

import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsPointSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

data class BindingData(
    val settings: SurveyNpsPointSettings,
    val selectedAnswer: TalsanoNpsAnswerOption?,
    val comment: String,
    val commentHint: String,
    val colorScheme: MicroColorScheme,
    val screenWidth: Int,
)
