// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (survey/point/SurveyPointHandler, app/bridge2/SurveyLogic): a logic stage of a date point.
package com.talsano.surveys.entities.survey.surveyLogic.date

import java.io.Serializable

enum class SurveyLogicDateCondition { QUESTION_IS_ANSWERED, QUESTION_IS_NOT_ANSWERED, HAS_ANY_VALUE }

class SurveyPointDateLogic(val condition: SurveyLogicDateCondition? = null, val goTo: Long? = null) : Serializable
