// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the NPS point and its settings (app/nps, app/survey/Nps*).
package com.talsano.surveys.entities.survey.questions.nps

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic
import java.io.Serializable

enum class AnswerLayout { Default, Horizontal }

class SurveyNpsPointSettings(
    val mandatory: Boolean? = null,
    val addComment: Boolean? = null,
    val isCommentMandatory: Boolean? = null,
    val commentLabel: String? = null,
    val textOnTheLeft: String? = null,
    val textOnTheRight: String? = null,
    val answersLayout: AnswerLayout? = null,
    val logic: List<SurveyPointRangeLogic>? = null,
) : Serializable

class SurveyNpsSurveyPoint(
    override val id: Long,
    val settings: SurveyNpsPointSettings,
) : SurveyPoint() {
    override val answerType get() = "nps"
}
