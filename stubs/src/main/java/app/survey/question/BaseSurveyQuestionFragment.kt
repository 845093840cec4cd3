// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the question base under the hook names the shape question uses.
package app.survey.question

import android.view.View
import app.ui.ThemeHolder
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

abstract class BaseSurveyQuestionFragment<T : ColorScheme> : ThemeHolder<T>() {
    abstract fun applyColorScheme(colorScheme: T)
    abstract fun bindViews(view: View)
    abstract fun populateView()
    abstract fun getSelectedAnswers(): List<SurveyAnswer>

    final override fun setColorScheme(colorScheme: T) = applyColorScheme(colorScheme)
    final override fun findViews(view: View) = bindViews(view)
    final override fun bindData() = populateView()
    final override fun getAnswers() = getSelectedAnswers()

    fun itemStateStore() = answerStore
    val validationReporter get() = validationListener
}
