// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// a form point and its fields (talsano/micro/form/MicroFormFragment). fieldType is "first_name",
// "last_name", "email", "phone", "website", "confirmation", "security_info" or free text.
package com.talsano.surveys.entities.survey.questions.form

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyPointFormLogic
import java.io.Serializable

class SurveyFormField(val id: Long, val fieldType: String, val label: String, val required: Boolean) : Serializable

class SurveyFormPointSettings(val logic: List<SurveyPointFormLogic>? = null) : Serializable

class SurveyFormSurveyPoint(
    override val id: Long,
    val allFields: List<SurveyFormField>,
    val settings: SurveyFormPointSettings = SurveyFormPointSettings(),
) : SurveyPoint() {
    override val answerType get() = "form"
}
