// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its one
// subclass, survey/point/SurveyPointHandler: the base of a point's handler, which builds the point's
// question screen and, from its answers, the point they lead to. It reads the engine's theme
// (surveyHolder) and the survey's texts.
package display

import com.talsano.surveys.entities.survey.SurveyMessages
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.infrastructure.network.SurveyAnswer

/** The question screen type SurveyPointHandler builds. */
typealias ThemeHolder = app.ui.ThemeHolder<*>

/** How the survey screen lays out a point. */
class ScreenConfig(val customMarginBottom: Boolean)

/** The theme the survey is shown in (target: a ThemeType, or null). */
class SurveyThemeHolder(var target: Any?)

abstract class ValidationListener(val surveyPoint: SurveyPoint, val displayEngine: SurveyDisplayEngine) {
    val surveyHolder: SurveyThemeHolder get() = displayEngine.surveyHolder
    val surveyMessages: SurveyMessages get() = displayEngine.survey?.messages ?: SurveyMessages()

    abstract fun getScreenConfig(): ScreenConfig
    abstract fun createFragment(): ThemeHolder
    abstract fun resolveNextPoint(answers: List<SurveyAnswer>): NextTarget
}
