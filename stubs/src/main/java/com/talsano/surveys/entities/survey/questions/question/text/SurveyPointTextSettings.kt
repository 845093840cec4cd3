// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the settings of a free-text point (textquestion/TextQuestionFragment, SurveyPointHandler).
package com.talsano.surveys.entities.survey.questions.question.text

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyPointTextLogic

class SurveyPointTextSettings(
    override val mandatory: Boolean? = null,
    val logic: List<SurveyPointTextLogic>? = null,
) : SurveyQuestionPointSettings()
