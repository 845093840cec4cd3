// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (survey/point/SurveyPointHandler, which builds it for a date point).
package datequestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.survey.question.BaseSurveyQuestionFragment
import app.util.text.orDefault
import au.com.valbetec.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.date.micro.MicroDateView
import java.text.SimpleDateFormat
import java.util.Locale
import microdate.ActiveEvent

/**
 * The date question (micro theme) over MicroDateView's day, month and year wheels: the answer's
 * content is the date they show (yyyy-MM-dd), with the comment when the settings add one. The date
 * and comment are kept per point when the screen stops.
 */
class MicroRatingFragment : BaseSurveyQuestionFragment<MicroColorScheme>() {
    private val surveyPoint by lazy { requireArguments().getSerializable("SURVEY_POINT") as SurveyQuestionSurveyPoint }
    private val settings get() = surveyPoint.settings as SurveyPointDateSettings
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private lateinit var dateView: MicroDateView
    private var comment = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_date, container, false)

    override fun bindViews(view: View) {
        dateView = view.requireViewById(R.id.fragment_micro_date_view)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) = dateView.setupView(colorScheme)

    override fun populateView() {
        val saved = itemStateStore().getSavedItemState(surveyPoint.id)
        comment = saved?.getString("COMMENT_FIELD_TEXT") ?: ""
        val hint = requireArguments().getString("COMMENT_HINT").orDefault(getString(R.string.talsano_input_text_placeholder))
        val date = saved?.getString("SELECTED_DATE")?.let(format::parse)
        dateView.bind(ActiveEvent(date, settings.commentLabel ?: "", hint, settings.addComment == true, comment)) {
            comment = it
            validationReporter.report(validation())
        }
        validationReporter.report(validation())
    }

    override fun onStop() {
        super.onStop()
        Bundle().run {
            putString("SELECTED_DATE", format.format(dateView.calendar.time))
            putString("COMMENT_FIELD_TEXT", comment)
            itemStateStore().saveItemState(this, surveyPoint.id)
        }
    }

    override fun getSelectedAnswers(): List<SurveyAnswer> = listOf(SurveyAnswer().also {
        it.content = format.format(dateView.calendar.time)
        it.comment = comment.takeIf { c -> c.isNotBlank() && settings.addComment == true }
    })

    override fun isValid() = validation().isSuccess

    // The wheels always show a date, so only a mandatory comment can hold the answer back.
    private fun validation() = QuestionValidationState(
        !(settings.addComment == true && settings.isCommentMandatory == true && comment.isBlank()), false,
    )
}
