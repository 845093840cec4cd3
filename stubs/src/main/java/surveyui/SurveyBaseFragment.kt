// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the base of a point's submit bar (app/survey3/SurveyMicroFragment). It finds its views, takes the
// survey's colours and texts, and shows the question's current validation; the survey screen
// (SubmitListener) gives it the point, the question and the survey's engine.
package surveyui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.theme.ColorScheme

abstract class SurveyBaseFragment<T : ColorScheme> : Fragment() {

    val submitListener: SubmitListener
        get() = (parentFragment as? SubmitListener) ?: requireActivity() as SubmitListener

    abstract fun bindViews(view: View)
    abstract fun applyColors(colors: ColorScheme)
    abstract fun bindTexts()
    abstract fun updateSubmitState(validationState: QuestionValidationState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        applyColors(submitListener.colorScheme)
        bindTexts()
        updateSubmitState(submitListener.validationState)
    }
}
