// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (survey/point/SurveyPointHandler, app/bridge2/SurveyLogic): a logic stage of a single-choice point.
package com.talsano.surveys.entities.survey.surveyLogic.single

import java.io.Serializable

enum class SurveyLogicSingleCondition { ANSWER_IS_ONE_OF, ANSWER_IS_NOT_ONE_OF, HAS_ANY_VALUE }

class SurveyPointSingleLogic(
    val condition: SurveyLogicSingleCondition? = null,
    val values: List<Long> = emptyList(),
    val goTo: Long? = null,
) : Serializable
