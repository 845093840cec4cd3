// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (survey/point/SurveyPointHandler, app/bridge2/SurveyLogic): whether any or all of a logic stage's values or groups must match.
package com.talsano.surveys.entities.survey.surveyLogic

enum class SurveyLogicOperator { ANY, ALL }
