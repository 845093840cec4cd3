/*
 * Shows a CSAT question in a MicroCsatView and turns its selection into survey answers.
 * bindContent restores the selected answer id and comment saved under the survey point id, binds
 * them through BindingData, then updates the validator. onStop saves both back, and onStart and
 * onStop attach and detach this fragment as the item click listener. initViews must run before
 * bindContent or applyColorScheme, because csatView is lateinit. A comment is submitted only when
 * it is non-blank and at least one answer allows adding comments.
 */
package app.survey.csat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.survey.content.SurveyFragment
import app.util.text.orDefault
import microcsat.ApprovedState
import au.com.valbetec.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.rating.csat.SurveyPointCsatSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.csat.micro.MicroCsatView

class MicroCsatFragment : SurveyFragment<MicroColorScheme>(), ApprovedState {
    val surveyPoint: SurveyQuestionSurveyPoint by lazy {
        requireArguments().getSerializable("SURVEY_POINT") as SurveyQuestionSurveyPoint
    }
    lateinit var csatView: MicroCsatView
    var comment = ""

    val hasAddingCommentAnswers
        get() = surveyPoint.answers.any {
            it.addingCommentAvailable
        }

    override fun bindContent() {
        val state = stateStore().restore(surveyPoint.id)
        val answers = surveyPoint.answers ?: listOf()
        // Null when nothing was saved, when the id key is absent, or when the saved id matches no
        // current answer; the containsKey check keeps getLong's default from being used as an id.
        val selectedAnswer = if ((state != null) && state.containsKey("SELECTED_ANSWER_ID")) {
            state.getLong("SELECTED_ANSWER_ID").let { id ->
                answers.find { it.id == id }
            }
        } else null
        comment = state?.getString("COMMENT_FIELD_TEXT") ?: ""

        val data = BindingData(
            surveyPoint,
            selectedAnswer,
            requireArguments().getString("COMMENT_HINT")
                .orDefault(getString(R.string.talsano_input_text_placeholder)),
            comment
        )
        bindData(data)
        validator.update(validationState)
    }

    private fun bindData(data: BindingData) {
        csatView.bindView(data, CommentChangedAdapter(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_micro_csat_content, container, false)

    override fun initViews(view: View) {
        csatView = view.requireViewById(R.id.fragment_micro_csat_view)
    }

    override fun onStart() {
        super.onStart()
        csatView.setOnItemClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        stateStore().save(
            Bundle().apply {
                // The id is written only when an answer is selected, which is what the containsKey
                // check in bindContent relies on.
                csatView.selectedAnswer?.id?.let { putLong("SELECTED_ANSWER_ID", it) }
                putString("COMMENT_FIELD_TEXT", comment)
            },
            surveyPoint.id
        )
        csatView.setOnItemClickListener(null)
    }

    override fun getSurveyAnswers(): List<SurveyAnswer> {
        // Empty list without a selection, otherwise exactly one answer.
        return csatView.selectedAnswer?.let { listOf(buildSurveyAnswer(it)) }
            ?: listOf()
    }

    fun buildSurveyAnswer(answer: QuestionPointAnswer): SurveyAnswer {
        return SurveyAnswer().also {
            // For example, comment "slow" with no answer allowing comments, or comment "  ", both
            // send null.
            val commentToSend = if (comment.isBlank() || !hasAddingCommentAnswers) {
                null
            } else comment
            it.questionAnswerId = answer.id
            it.answer = answer.possibleAnswer
            it.comment = commentToSend
        }
    }

    override fun isValid(): Boolean = validationState.isSuccess

    val validationState: QuestionValidationState
        get() {
            // Throws ClassCastException if the settings are not CSAT settings.
            val settings = surveyPoint.settings as SurveyPointCsatSettings
            val answerSelected = csatView.selectedAnswer != null
            val commentProvided = comment.isNotBlank()
            // Fails only when a mandatory comment is blank while an answer is selected and some
            // answer allows comments; with no selection this check passes.
            val commentMandatoryCheckPassed = !(
                !commentProvided && hasAddingCommentAnswers && answerSelected && settings.isCommentMandatory == true
                )
            // Passes when an answer is selected or the question is not mandatory.
            val answerMandatoryCheckPassed = answerSelected || settings.mandatory != true
            return QuestionValidationState(
                commentMandatoryCheckPassed && answerMandatoryCheckPassed,
                settings.mandatory == true && !(hasAddingCommentAnswers && answerSelected)
            )
        }

    override fun applyColorScheme(
        colorScheme: MicroColorScheme
    ) {
        csatView.colorScheme = colorScheme
        csatView.commentField.applyColorScheme(colorScheme)
    }
}
