// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the question base under the hook names the form uses; a form is valid when every field passes its
// check (validateFields, which shows each failing field's error).
package question

import android.view.View
import app.ui.ThemeHolder
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

abstract class BaseFormFragment<T : ColorScheme> : ThemeHolder<T>() {
    abstract fun initFormContainer(view: View)
    abstract fun buildFormFields()
    abstract fun collectAnswers(): List<SurveyAnswer>
    abstract fun validateFields(): Boolean

    final override fun findViews(view: View) = initFormContainer(view)
    final override fun bindData() = buildFormFields()
    final override fun getAnswers() = collectAnswers()
    final override fun isValid() = validateFields()

    fun savedStateStore() = answerStore
    val stateListener get() = validationListener
}
