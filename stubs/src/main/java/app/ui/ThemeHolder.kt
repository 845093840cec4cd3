// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the base of every question screen. Its host (the survey screen, see QuestionHost) hands it the
// survey's colours, the per-point answer store and the listener its validation and answers go to.
// When its view is made it finds its views, takes the colours and binds the point's data.
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

abstract class ThemeHolder<T : ColorScheme> : Fragment() {

    private val host: QuestionHost
        get() = (parentFragment as? QuestionHost) ?: requireActivity() as QuestionHost

    val answerStore: AnswerStore get() = host.answerStore
    val validationListener: QuestionListener get() = host.questionListener

    abstract fun setColorScheme(colorScheme: T)
    abstract fun findViews(view: View)
    abstract fun bindData()
    abstract fun getAnswers(): List<SurveyAnswer?>
    abstract fun isValid(): Boolean

    fun hasValidAnswer(): Boolean = isValid()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        @Suppress("UNCHECKED_CAST")
        setColorScheme(host.colorScheme as T)
        bindData()
    }
}
