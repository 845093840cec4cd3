// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the question base under the hook names the multiple-choice question uses.
package base

import android.view.View
import app.ui.ThemeHolder
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

abstract class BaseFragment<T : ColorScheme> : ThemeHolder<T>() {
    abstract fun applyColorScheme(colorScheme: T)
    abstract fun bindViews(view: View)
    abstract fun setUpAdapter()
    abstract fun collectSurveyAnswers(): List<SurveyAnswer>

    final override fun setColorScheme(colorScheme: T) = applyColorScheme(colorScheme)
    final override fun findViews(view: View) = bindViews(view)
    final override fun bindData() = setUpAdapter()
    final override fun getAnswers() = collectSurveyAnswers()
}
