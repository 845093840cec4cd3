// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from the rows it
// shows (app/mvrx: MicroMatrixAnswerAdapter and its items): the matrix question (micro theme). Each
// answer is a row that opens to the point's columns and takes one of them (with a comment where the
// answer offers one); a mandatory point goes once every row has its column. Each row's pick is sent as
// the answer's id with the column's id as its content (how com.talsano...models.MatrixAnswer reads it).
// The rows are kept per point.
package matrixquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mvrx.MicroMatrixAnswerAdapter
import app.mvrx.MicroMatrixAnswerItem
import app.mvrx.MicroMatrixColumnItem
import app.survey.question.BaseSurveyQuestionFragment
import app.util.text.orDefault
import au.com.valbetec.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.matrix.SurveyPointMatrixSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

class MicroMatrixFragment : BaseSurveyQuestionFragment<MicroColorScheme>() {
    private val surveyPoint by lazy { requireArguments().getSerializable("SURVEY_POINT") as SurveyQuestionSurveyPoint }
    private val settings get() = surveyPoint.settings as SurveyPointMatrixSettings
    private lateinit var list: RecyclerView
    private lateinit var colorScheme: MicroColorScheme
    private var items = ArrayList<MicroMatrixAnswerItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_matrix, container, false)

    override fun bindViews(view: View) {
        list = view.requireViewById(R.id.fragment_micro_matrix_recycler)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    @Suppress("DEPRECATION")
    override fun populateView() {
        val hint = requireArguments().getString("COMMENT_HINT").orDefault(getString(R.string.talsano_input_text_placeholder))
        items = itemStateStore().getSavedItemState(surveyPoint.id)?.getParcelableArrayList("MATRIX_ITEMS")
            ?: surveyPoint.answers.mapTo(ArrayList()) { answer ->
                MicroMatrixAnswerItem(answer.id, answer.possibleAnswer, settings.columns.map { MicroMatrixColumnItem(it.name, "", it.id) },
                    answer.addingCommentAvailable, settings.commentLabel.orEmpty(), hint, null, false)
            }
        list.adapter = MicroMatrixAnswerAdapter(items, colorScheme).apply {
            onColumnChanged = { validationReporter.report(validation()) }
        }
        validationReporter.report(validation())
    }

    override fun onStop() {
        super.onStop()
        itemStateStore().saveItemState(Bundle().apply { putParcelableArrayList("MATRIX_ITEMS", items) }, surveyPoint.id)
    }

    override fun getSelectedAnswers(): List<SurveyAnswer> = items.mapNotNull { item ->
        item.getSelectedColumn()?.let { column ->
            SurveyAnswer().also {
                it.questionAnswerId = item.id
                it.content = column.id.toString()
                it.answer = column.name
                it.comment = column.comment.takeIf { c -> c.isNotBlank() && item.commentAvailable }
            }
        }
    }

    override fun isValid() = validation().isSuccess

    private fun validation() = QuestionValidationState(
        settings.mandatory != true || items.all { it.getSelectedColumn() != null }, false,
    )
}
