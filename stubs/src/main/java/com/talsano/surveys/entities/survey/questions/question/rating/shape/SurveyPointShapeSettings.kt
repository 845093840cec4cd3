// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the shape rating's settings (app/survey/micro): "stars", "hearts" or "thumbs".
package com.talsano.surveys.entities.survey.questions.question.rating.shape

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic

class SurveyPointShapeSettings(
    override val mandatory: Boolean? = null,
    val isCommentMandatory: Boolean? = null,
    val commentLabel: String? = null,
    val leftText: String? = null,
    val rightText: String? = null,
    val shape: String? = null,
    val logic: List<SurveyPointRangeLogic>? = null,
) : SurveyQuestionPointSettings()
