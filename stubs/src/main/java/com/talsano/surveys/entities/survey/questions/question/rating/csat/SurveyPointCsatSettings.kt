// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the CSAT question's settings (app/survey/csat).
package com.talsano.surveys.entities.survey.questions.question.rating.csat

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic

class SurveyPointCsatSettings(
    override val mandatory: Boolean? = null,
    val isCommentMandatory: Boolean? = null,
    val logic: List<SurveyPointRangeLogic>? = null,
) : SurveyQuestionPointSettings()
