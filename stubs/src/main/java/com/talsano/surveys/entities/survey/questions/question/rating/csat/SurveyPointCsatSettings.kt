// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the settings of the rating (CSAT, shape), smiley-scale and multiple-choice questions.
package com.talsano.surveys.entities.survey.questions.question.rating.csat

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic

class SurveyPointCsatSettings(
    override val mandatory: Boolean? = null,
    val isCommentMandatory: Boolean? = null,
    val commentLabel: String? = null,
    val logic: List<SurveyPointRangeLogic>? = null,
) : SurveyQuestionPointSettings()
