// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the settings of a date point (its screen, datequestion/MicroRatingFragment; SurveyPointHandler's logic).
package com.talsano.surveys.entities.survey.questions.question.date

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyPointDateLogic

class SurveyPointDateSettings(
    override val mandatory: Boolean? = null,
    val addComment: Boolean? = null,
    val isCommentMandatory: Boolean? = null,
    val commentLabel: String? = null,
    val logic: List<SurveyPointDateLogic>? = null,
) : SurveyQuestionPointSettings()
