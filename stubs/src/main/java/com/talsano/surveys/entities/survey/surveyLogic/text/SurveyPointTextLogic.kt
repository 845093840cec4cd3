// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (survey/point/SurveyPointHandler, app/bridge2/SurveyLogic): a logic stage of a text point (words the
// answer contains or not, any or all of them by operator).
package com.talsano.surveys.entities.survey.surveyLogic.text

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import java.io.Serializable

enum class SurveyLogicTextCondition {
    HAS_ANY_VALUE, ANSWER_CONTAINS, ANSWER_DOES_NOT_CONTAIN, QUESTION_IS_ANSWERED, QUESTION_IS_NOT_ANSWERED
}

class SurveyPointTextLogic(
    val condition: SurveyLogicTextCondition? = null,
    val operator: SurveyLogicOperator? = null,
    val values: List<String> = emptyList(),
    val goTo: Long? = null,
) : Serializable
