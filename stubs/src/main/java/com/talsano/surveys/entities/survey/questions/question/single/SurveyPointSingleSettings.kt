// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the settings of a single-choice point (singlequestion/MicroTextFragment, SurveyPointHandler).
package com.talsano.surveys.entities.survey.questions.question.single

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyPointSingleLogic

class SurveyPointSingleSettings(
    override val mandatory: Boolean? = null,
    val isCommentMandatory: Boolean? = null,
    val commentLabel: String? = null,
    val logic: List<SurveyPointSingleLogic>? = null,
) : SurveyQuestionPointSettings()
