/*
 * Shows a rating question with an optional comment. On stop it saves the pick and comment to
 * stateStore under the survey point id, and restoreState reloads them. velraBexView is lateinit,
 * so bindViews must run before any method that touches it. Each pick or comment edit reruns
 * validate and notifies validationListener, and buildAnswer turns the selected answer into a
 * SurveyAnswer.
 */
package app.velrabex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.question.SurveyQuestionFragment
import util.StringUtils
import au.com.valbetec.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.velraBex.SurveyPointVelraBexSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.velrabex.micro.MicroVelraBexView

class VelraBexQuestionFragment : SurveyQuestionFragment<MicroColorScheme>() {
    /**
     * Read lazily from the fragment arguments; missing arguments or a value of another type throw
     * on first use.
     */
    private val surveyPoint: SurveyQuestionSurveyPoint by lazy {
        requireArguments().getSerializable(SURVEY_POINT) as SurveyQuestionSurveyPoint
    }
    private var comment: String = ""

    internal lateinit var velraBexView: MicroVelraBexView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_micro_smiley_scale, container, false)
    }

    override fun onStop() {
        super.onStop()
        val bundle = Bundle()
        // The id is stored only when a pick exists, so restoreState tells "no selection" apart by
        // the key's presence; the comment is always stored, even when empty.
        val selectedAnswer = velraBexView.selectedAnswer
        if (selectedAnswer != null) {
            bundle.putLong(SELECTED_ANSWER_ID, selectedAnswer.id)
        }
        bundle.putString(COMMENT_FIELD_TEXT, comment)
        stateStore().save(bundle, surveyPoint.id)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        velraBexView.apply {
            leftTextView.setTextColor(colorScheme.answer)
            rightTextView.setTextColor(colorScheme.answer)
            commentField.a(colorScheme)
        }
    }

    override fun restoreState() {
        // A null bundle, as before any save, leaves no selection and an empty comment.
        val bundle = stateStore().load(surveyPoint.id)
        val answers = surveyPoint.answers

        val selectedAnswer = bundle?.let {
            when {
                // A saved id that matches none of the current answers yields no selection, e.g. id
                // 9 against answers 1 to 5.
                it.containsKey(SELECTED_ANSWER_ID) -> it.getLong(SELECTED_ANSWER_ID)
                    .let { id -> answers.find { it.id == id } }

                else -> null
            }
        }

        comment = bundle?.getString(COMMENT_FIELD_TEXT) ?: ""

        val commentHint = StringUtils.orDefault(
            requireArguments().getString(COMMENT_HINT), getString(R.string.talsano_input_text_placeholder)
        )

        // The settings cast throws if the point carries settings of another type; validate makes
        // the same cast.
        velraBexView.bind(
            BindingData(
                answers,
                selectedAnswer,
                surveyPoint.settings as SurveyPointVelraBexSettings,
                comment,
                commentHint
            )
        ) {
            // Each comment edit stores the text and revalidates, so the submit state follows
            // typing.
            comment = it
            validationListener.onValidationStateChanged(validate())
        }

        // Reports validity once after binding, so a restored pick or comment counts before any
        // interaction.
        this@VelraBexQuestionFragment.validationListener.onValidationStateChanged(validate())
    }

    override fun getAnswers(): List<SurveyAnswer?> {
        // With no pick nothing is returned, even if a comment was typed.
        val selectedAnswer = velraBexView.selectedAnswer ?: return emptyList()
        return listOf(buildAnswer(selectedAnswer))
    }

    override fun bindViews(view: View) {
        velraBexView = view.requireViewById(R.id.fragment_micro_smiley_scale_view)
        // Launching in the view lifecycle scope cancels the delayed comment reveal if the view is
        // destroyed first.
        velraBexView.onAnswerSelected = {
            // A pick on a point whose answers take comments opens the comment field (awaitVelraBex).
            if (surveyPoint.isCommentAvailable()) viewLifecycleOwner.lifecycleScope.launch { awaitVelraBex() }
            validationListener.onValidationStateChanged(validate())
            // As the other rating screens: a pick that needs no comment goes at once (a mandatory point shows no button).
            validationListener.onAnswerChanged(buildAnswer(it), !surveyPoint.isCommentAvailable())
        }
    }

    override fun isValid(): Boolean {
        return validate().isSuccess
    }

    private fun validate(): QuestionValidationState {
        val settings = surveyPoint.settings as SurveyPointVelraBexSettings
        val isCommentAvailable = surveyPoint.isCommentAvailable()

        val selectedPoint = velraBexView.selectedAnswer
        val isPointSelected = selectedPoint != null
        val isCommentNotBlank = comment.isNotBlank()
        val isAnswerMandatory = settings.mandatory == true

        val isPointValid = isPointSelected || !isAnswerMandatory
        // A mandatory comment only counts once a point has been selected
        val isCommentRequired =
            isCommentAvailable && settings.isCommentMandatory == true && isPointSelected
        // Example: mandatory point and comment, point picked, comment blank gives isPointValid
        // true and isCommentRequired true, so the answer is invalid; any non-blank text makes it
        // valid.
        val isAnswerValid = isPointValid && (isCommentNotBlank || !isCommentRequired)

        // Drops to false once a point is picked on a point whose answers take comments; otherwise
        // it equals the mandatory setting, e.g. mandatory with no pick gives true.
        val answerRequired = isAnswerMandatory && !(isCommentAvailable && isPointSelected)

        return QuestionValidationState(isAnswerValid, answerRequired)
    }

    private fun buildAnswer(answer: QuestionPointAnswer): SurveyAnswer {
        // This local shadows the field, so the apply block below assigns it; a blank comment, or a
        // point with no comment-capable answers, sends null.
        val comment =
            if (comment.isNotBlank() && surveyPoint.isCommentAvailable()) comment else null

        return SurveyAnswer().apply {
            questionAnswerId = answer.id
            content = answer.possibleAnswer
            this.answer = answer.possibleAnswer
            this.comment = comment
        }
    }

    private fun SurveyQuestionSurveyPoint.isCommentAvailable(): Boolean =
        answers?.any { it.addingCommentAvailable } ?: false

    companion object {
        const val DEFAULT_POSITION = 0
        private const val SURVEY_POINT = "SURVEY_POINT"
        private const val SELECTED_ANSWER_ID = "SELECTED_ANSWER_ID"
        private const val COMMENT_FIELD_TEXT = "COMMENT_FIELD_TEXT"
        private const val COMMENT_HINT = "COMMENT_HINT"
    }
}
