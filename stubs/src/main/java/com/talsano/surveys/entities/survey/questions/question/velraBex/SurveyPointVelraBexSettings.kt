// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the smiley scale's settings (app/velrabex).
package com.talsano.surveys.entities.survey.questions.question.velraBex

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic

class SurveyPointVelraBexSettings(
    override val mandatory: Boolean? = null,
    val isCommentMandatory: Boolean? = null,
    val commentLabel: String? = null,
    val leftText: String? = null,
    val rightText: String? = null,
    val logic: List<SurveyPointRangeLogic>? = null,
) : SurveyQuestionPointSettings()
