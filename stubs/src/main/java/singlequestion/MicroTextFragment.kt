// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (survey/point/SurveyPointHandler, which builds it for a single-choice point).
package singlequestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.csat.MicroAnswersAdapter
import app.survey.question.BaseSurveyQuestionFragment
import app.util.text.orDefault
import au.com.valbetec.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.single.SurveyPointSingleSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import single.SingleAnswerItem

/**
 * The single-choice question (micro theme): one of the point's answers, in the answers adapter's
 * single mode. A pick goes at once unless an answer takes a comment, which opens the picked
 * option's comment field. The pick and its comment are kept per point when the screen stops.
 */
class MicroTextFragment : BaseSurveyQuestionFragment<MicroColorScheme>() {
    private val surveyPoint by lazy { requireArguments().getSerializable("SURVEY_POINT") as SurveyQuestionSurveyPoint }
    private val settings get() = surveyPoint.settings as SurveyPointSingleSettings
    private lateinit var recyclerView: RecyclerView
    private lateinit var colorScheme: MicroColorScheme
    private var items: List<SingleAnswerItem> = emptyList()

    private val hasCommentAnswers get() = surveyPoint.answers.any { it.addingCommentAvailable }
    private val selectedIndex get() = items.indexOfFirst { it.checked }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_single, container, false)

    override fun bindViews(view: View) {
        recyclerView = view.requireViewById(R.id.fragment_micro_single_recycler)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    override fun populateView() {
        val saved = itemStateStore().getSavedItemState(surveyPoint.id)
        val hint = requireArguments().getString("COMMENT_HINT").orDefault(getString(R.string.talsano_input_text_placeholder))
        val selectedId = saved?.takeIf { it.containsKey("SELECTED_ANSWER_ID") }?.getLong("SELECTED_ANSWER_ID")
        items = surveyPoint.answers.map {
            val checked = it.id == selectedId
            SingleAnswerItem(it.possibleAnswer, it.addingCommentAvailable, settings.commentLabel ?: "", hint,
                if (checked) saved?.getString("COMMENT_FIELD_TEXT") ?: "" else "", checked)
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = MicroAnswersAdapter(items, colorScheme, 2).apply {
            setOnAnswerSelectedListener { _: SingleAnswerItem -> onAnswerSelected() }
            setOnAdapterInteractionListener { validationReporter.report(validation()) }
        }
        validationReporter.report(validation())
    }

    override fun onStop() {
        super.onStop()
        Bundle().run {
            items.getOrNull(selectedIndex)?.let {
                putLong("SELECTED_ANSWER_ID", surveyPoint.answers[selectedIndex].id)
                putString("COMMENT_FIELD_TEXT", it.comment)
            }
            itemStateStore().saveItemState(this, surveyPoint.id)
        }
    }

    private fun onAnswerSelected() {
        validationReporter.report(validation())
        getSelectedAnswers().firstOrNull()?.let { validationReporter.reportAnswer(it, !hasCommentAnswers) }
    }

    override fun getSelectedAnswers(): List<SurveyAnswer> {
        val index = selectedIndex.takeIf { it >= 0 } ?: return emptyList()
        val answer = surveyPoint.answers[index]
        return listOf(SurveyAnswer().also {
            it.questionAnswerId = answer.id
            it.answer = answer.possibleAnswer
            it.comment = items[index].comment.takeIf { c -> c.isNotBlank() && answer.addingCommentAvailable }
        })
    }

    override fun isValid() = validation().isSuccess

    private fun validation(): QuestionValidationState {
        val selected = items.getOrNull(selectedIndex)
        val mandatory = settings.mandatory == true
        // A mandatory comment is needed only on a picked option that takes one.
        val commentMissing = selected != null && selected.commentAvailable &&
            settings.isCommentMandatory == true && selected.comment.isBlank()
        return QuestionValidationState(
            (selected != null || !mandatory) && !commentMissing,
            mandatory && !(hasCommentAnswers && selected != null),
        )
    }
}
