// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// what a question screen (ThemeHolder) takes from the screen that shows it.
package app.ui

import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

interface QuestionHost {
    val colorScheme: ColorScheme
    val answerStore: AnswerStore
    val questionListener: QuestionListener
}

/**
 * Where a question screen reports whether its answer may be submitted, and a chosen answer
 * (submitNow: the answer needs nothing more, such as a comment, and goes at once). The screens call
 * the two under several names.
 */
interface QuestionListener {
    fun onValidationChanged(state: QuestionValidationState)
    fun onAnswerChanged(answer: SurveyAnswer, submitNow: Boolean)

    fun onValidationStateChanged(state: QuestionValidationState) = onValidationChanged(state)
    fun report(state: QuestionValidationState) = onValidationChanged(state)
    fun reportAnswer(answer: SurveyAnswer, submitNow: Boolean) = onAnswerChanged(answer, submitNow)
    fun update(state: QuestionValidationState) = onValidationChanged(state)
    fun updateValidation(state: QuestionValidationState) = onValidationChanged(state)
    fun submitAnswer(answer: SurveyAnswer, submitNow: Boolean) = onAnswerChanged(answer, submitNow)
}
