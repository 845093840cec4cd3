// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the multiple-choice question's settings (micro/multiple).
package com.talsano.surveys.entities.survey.questions.question.multiple

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyPointMultipleLogic

class SurveyPointMultipleSettings(
    override val mandatory: Boolean? = null,
    val isCommentMandatory: Boolean? = null,
    val commentLabel: String? = null,
    val logic: List<SurveyPointMultipleLogic>? = null,
) : SurveyQuestionPointSettings()
