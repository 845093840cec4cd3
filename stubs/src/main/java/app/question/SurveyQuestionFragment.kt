// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the question base under the hook names the smiley-scale question uses.
package app.question

import android.view.View
import app.ui.ThemeHolder
import com.talsano.surveys.entities.survey.theme.ColorScheme

abstract class SurveyQuestionFragment<T : ColorScheme> : ThemeHolder<T>() {
    abstract fun applyColorScheme(colorScheme: T)
    abstract fun bindViews(view: View)
    abstract fun restoreState()

    final override fun setColorScheme(colorScheme: T) = applyColorScheme(colorScheme)
    final override fun findViews(view: View) = bindViews(view)
    final override fun bindData() = restoreState()

    fun stateStore() = answerStore
}
