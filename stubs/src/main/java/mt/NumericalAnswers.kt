// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (com/talsano/.../numerical/micro/MicroNumericalView): the numerical scale's binding data (Column),
// its answer rows as a row (TargetingExpressionData) or a list with the end texts on the first and
// last rows (InteractionController), and the listener a tapped answer goes to. A tap selects it.
package mt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.theme.AnswerBackgroundFactory
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class Column(
    val surveyPoint: SurveyQuestionSurveyPoint,
    val selectedAnswer: QuestionPointAnswer?,
    val commentHint: String,
    val comment: String,
    val forceHoriontal: Boolean = false,
)

fun interface AnswerListener {
    fun onAnswerClick(answer: QuestionPointAnswer)
}

abstract class AnswerAdapter(
    private val answers: List<QuestionPointAnswer>,
    private val colorScheme: MicroColorScheme,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedAnswer: QuestionPointAnswer? = null
        private set
    var listener: AnswerListener? = null

    fun selectAnswer(answer: QuestionPointAnswer) {
        selectedAnswer = answer
        notifyDataSetChanged()
    }

    protected open fun label(position: Int): String = answers[position].possibleAnswer

    override fun getItemCount() = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_micro_numerical, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val answer = answers[position]
        (holder.itemView as TextView).apply {
            text = label(position)
            setTextColor(colorScheme.answer)
            background = AnswerBackgroundFactory.createBackground(context, colorScheme, answer == selectedAnswer)
            setOnClickListener(View.OnClickListener {
                selectAnswer(answer)
                listener?.onAnswerClick(answer)
            })
        }
    }
}

class TargetingExpressionData(answers: List<QuestionPointAnswer>, colorScheme: MicroColorScheme) :
    AnswerAdapter(answers, colorScheme)

class InteractionController(
    private val answers: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme,
    private val settings: SurveyPointNumericalSettings?,
) : AnswerAdapter(answers, colorScheme) {
    override fun label(position: Int): String {
        val end = when (position) {
            0 -> settings?.leftText
            answers.lastIndex -> settings?.rightText
            else -> null
        }
        return listOfNotNull(answers[position].possibleAnswer, end?.takeIf { it.isNotBlank() }).joinToString(" - ")
    }
}
