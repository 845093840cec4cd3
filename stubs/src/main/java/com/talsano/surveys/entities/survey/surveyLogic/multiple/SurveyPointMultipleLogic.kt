// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (survey/point/SurveyPointHandler, app/bridge2/SurveyLogic): a logic stage of a multiple-choice point
// (the answer ids it compares the chosen ones with).
package com.talsano.surveys.entities.survey.surveyLogic.multiple

import java.io.Serializable

enum class SurveyLogicMultipleCondition { ANSWER_EQUALS, ANSWER_IS_ONE_OF, ANSWER_CONTAINS_ALL, ANSWER_IS_NOT_ONE_OF, HAS_ANY_VALUE }

class SurveyPointMultipleLogic(
    val condition: SurveyLogicMultipleCondition? = null,
    val values: List<Long> = emptyList(),
    val goTo: Long? = null,
) : Serializable
