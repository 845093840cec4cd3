// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (survey/point/SurveyPointHandler, which builds it for a call-to-action point).
package survey.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.survey.question.BaseSurveyQuestionFragment
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * The call-to-action point's screen (micro theme). It shows nothing of its own: the point's title
 * is its text and the submit bar is its button, which sends the answer (enabled from the start).
 */
class ApprovedStateFragment : BaseSurveyQuestionFragment<MicroColorScheme>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun applyColorScheme(colorScheme: MicroColorScheme) = Unit
    override fun bindViews(view: View) = Unit
    override fun populateView() = validationReporter.report(QuestionValidationState(isSuccess = true, hideDefaultSubmitButton = false))
    override fun getSelectedAnswers(): List<SurveyAnswer> = emptyList()
    override fun isValid() = true
}
