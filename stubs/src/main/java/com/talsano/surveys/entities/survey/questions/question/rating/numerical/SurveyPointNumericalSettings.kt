// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the settings of a numerical scale point (MicroNumericalView, numericalquestion/MicroSingleFragment, SurveyPointHandler).
package com.talsano.surveys.entities.survey.questions.question.rating.numerical

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic

class SurveyPointNumericalSettings(
    override val mandatory: Boolean? = null,
    val isCommentMandatory: Boolean? = null,
    val commentLabel: String? = null,
    val leftText: String? = null,
    val rightText: String? = null,
    val logic: List<SurveyPointRangeLogic>? = null,
) : SurveyQuestionPointSettings()
