// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (survey/point/SurveyPointHandler, which builds it for a free-text point).
package textquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.survey.question.BaseSurveyQuestionFragment
import app.util.text.orDefault
import au.com.valbetec.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.widgets.MicroTalsanoCommentField

/**
 * The free-text question (micro theme): the typed text is the answer's content. A mandatory point
 * waits for a non-blank text; the text is kept per point when the screen stops.
 */
class TextQuestionFragment : BaseSurveyQuestionFragment<MicroColorScheme>() {
    private val surveyPoint by lazy { requireArguments().getSerializable("SURVEY_POINT") as SurveyQuestionSurveyPoint }
    private lateinit var textField: MicroTalsanoCommentField
    private var text = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_text, container, false)

    override fun bindViews(view: View) {
        textField = view.requireViewById(R.id.fragment_micro_text_field)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) = textField.a(colorScheme)

    override fun populateView() {
        text = itemStateStore().getSavedItemState(surveyPoint.id)?.getString("TEXT_FIELD_TEXT") ?: ""
        textField.inputHint = requireArguments().getString("TEXT_PLACEHOLDER").orDefault(getString(R.string.talsano_input_text_placeholder))
        textField.b(text) {
            text = it
            validationReporter.report(validation())
        }
        validationReporter.report(validation())
    }

    override fun onStop() {
        super.onStop()
        itemStateStore().saveItemState(Bundle().apply { putString("TEXT_FIELD_TEXT", text) }, surveyPoint.id)
    }

    override fun getSelectedAnswers(): List<SurveyAnswer> =
        text.takeIf { it.isNotBlank() }?.let { listOf(SurveyAnswer().also { a -> a.content = it }) } ?: emptyList()

    override fun isValid() = validation().isSuccess

    private fun validation() = QuestionValidationState(text.isNotBlank() || surveyPoint.settings.mandatory != true, false)
}
