// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (survey/point/SurveyPointHandler, app/bridge2/SurveyLogic): a logic stage of a form point: groups of
// fields answered or not (one group or all, by logicOperator) and the point it leads to (goTo).
package com.talsano.surveys.entities.survey.surveyLogic.form

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import java.io.Serializable

enum class SurveyLogicFormCondition { ANSWERED, NOT_ANSWERED, ALWAYS }

class SurveyLogicFormGroup(
    val condition: SurveyLogicFormCondition? = null,
    val fields: List<Long> = emptyList(),
    val fieldOperator: SurveyLogicOperator? = null,
) : Serializable

class SurveyPointFormLogic(
    val logicOperator: SurveyLogicOperator? = null,
    val groups: List<SurveyLogicFormGroup> = emptyList(),
    val goTo: Long? = null,
) : Serializable
