/*
 * Handles a tap on a csat answer row. It marks the answer as selected in the adapter, refreshes
 * the fragment's validation and submits the built answer. When the fragment has comment answers,
 * it first launches the step that shows the comment field.
 */
package app.survey.csat

import androidx.lifecycle.lifecycleScope
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import kotlinx.coroutines.launch
import listeners.ClickTask

class AnswerSelectTask(
    val adapter: MicroAnswersAdapter,
    val selectedAnswer: QuestionPointAnswer
) : ClickTask() {
    override fun run() {
        adapter.selectAnswer(selectedAnswer)
        val listener = adapter.adapterListener
        if (listener != null) {
            // The cast throws ClassCastException for any listener other than MicroCsatFragment,
            // and it gives the block below typed access to the fragment.
            listener as MicroCsatFragment

            // answers that take a comment keep the survey open and update the csat view
            if (listener.hasAddingCommentAnswers) {
                listener.viewLifecycleOwner.lifecycleScope.launch { listener.CsatViewContinuation() }
            }
            listener.answerHandler.updateValidation(listener.validationState)
            listener.answerHandler.submitAnswer(listener.buildSurveyAnswer(selectedAnswer), !listener.hasAddingCommentAnswers)
        }
    }
}
