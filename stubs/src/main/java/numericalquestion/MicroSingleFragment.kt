// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (survey/point/SurveyPointHandler, which builds it for a numerical scale point).
package numericalquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.survey.question.BaseSurveyQuestionFragment
import app.util.text.orDefault
import au.com.valbetec.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.numerical.micro.MicroNumericalView
import kotlinx.coroutines.launch
import mt.AnswerListener
import mt.Column

/**
 * The numerical scale question (micro theme) over MicroNumericalView: a pick goes at once unless an
 * answer takes a comment, which opens the comment field. The pick and comment are kept per point.
 */
class MicroSingleFragment : BaseSurveyQuestionFragment<MicroColorScheme>(), AnswerListener {
    private val surveyPoint by lazy { requireArguments().getSerializable("SURVEY_POINT") as SurveyQuestionSurveyPoint }
    private val settings get() = surveyPoint.settings as SurveyPointNumericalSettings
    private val hasCommentAnswers get() = surveyPoint.answers.any { it.addingCommentAvailable }
    private lateinit var numericalView: MicroNumericalView
    private var comment = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_numerical, container, false)

    override fun bindViews(view: View) {
        numericalView = view.requireViewById(R.id.fragment_micro_numerical_view)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        numericalView.colorScheme = colorScheme
    }

    override fun populateView() {
        val saved = itemStateStore().getSavedItemState(surveyPoint.id)
        val selectedId = saved?.takeIf { it.containsKey("SELECTED_ANSWER_ID") }?.getLong("SELECTED_ANSWER_ID")
        comment = saved?.getString("COMMENT_FIELD_TEXT") ?: ""
        val hint = requireArguments().getString("COMMENT_HINT").orDefault(getString(R.string.talsano_input_text_placeholder))
        numericalView.bind(Column(surveyPoint, surveyPoint.answers.firstOrNull { it.id == selectedId }, hint, comment)) {
            comment = it
            validationReporter.report(validation())
        }
        validationReporter.report(validation())
    }

    override fun onStart() {
        super.onStart()
        numericalView.setOnItemClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        Bundle().run {
            numericalView.selectedAnswer?.let { putLong("SELECTED_ANSWER_ID", it.id) }
            putString("COMMENT_FIELD_TEXT", comment)
            itemStateStore().saveItemState(this, surveyPoint.id)
        }
        numericalView.setOnItemClickListener(null)
    }

    override fun onAnswerClick(answer: QuestionPointAnswer) {
        if (hasCommentAnswers) viewLifecycleOwner.lifecycleScope.launch { numericalView.showCommentAfterDelay() }
        validationReporter.report(validation())
        validationReporter.reportAnswer(answer.toSurveyAnswer(), !hasCommentAnswers)
    }

    override fun getSelectedAnswers(): List<SurveyAnswer> = listOfNotNull(numericalView.selectedAnswer?.toSurveyAnswer())

    override fun isValid() = validation().isSuccess

    private fun validation(): QuestionValidationState {
        val selected = numericalView.selectedAnswer != null
        val mandatory = settings.mandatory == true
        val commentShown = hasCommentAnswers && selected
        val commentMissing = commentShown && settings.isCommentMandatory == true && comment.isBlank()
        return QuestionValidationState((selected || !mandatory) && !commentMissing, mandatory && !commentShown)
    }

    private fun QuestionPointAnswer.toSurveyAnswer() = SurveyAnswer().also {
        it.questionAnswerId = id
        it.answer = possibleAnswer
        it.comment = comment.takeIf { c -> c.isNotBlank() && hasCommentAnswers }
    }
}
