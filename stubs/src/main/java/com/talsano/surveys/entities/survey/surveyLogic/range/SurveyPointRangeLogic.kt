// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (survey/point/SurveyPointHandler, app/bridge2/SurveyLogic): a logic stage of a rating point
// (NPS, CSAT, numerical, shape, smiley): the answer ids it matches and the point it leads to (goTo).
package com.talsano.surveys.entities.survey.surveyLogic.range

import java.io.Serializable

enum class SurveyLogicRangeCondition { IS_VALUE, IS_NOT_VALUE, FROM_TO_RANGE, HAS_ANY_VALUE }

class SurveyPointRangeLogic(
    val condition: SurveyLogicRangeCondition? = null,
    val values: List<Long> = emptyList(),
    val goTo: Long? = null,
) : Serializable
