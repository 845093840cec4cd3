// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the question base under the hook names the CSAT question uses.
package app.survey.content

import android.view.View
import app.ui.ThemeHolder
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

abstract class SurveyFragment<T : ColorScheme> : ThemeHolder<T>() {
    abstract fun applyColorScheme(colorScheme: T)
    abstract fun initViews(view: View)
    abstract fun bindContent()
    abstract fun getSurveyAnswers(): List<SurveyAnswer>

    final override fun setColorScheme(colorScheme: T) = applyColorScheme(colorScheme)
    final override fun findViews(view: View) = initViews(view)
    final override fun bindData() = bindContent()
    final override fun getAnswers() = getSurveyAnswers()

    fun stateStore() = answerStore
    val validator get() = validationListener
    val answerHandler get() = validationListener
}
