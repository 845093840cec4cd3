// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// a logic stage of a form point (the point it leads to).
package com.talsano.surveys.entities.survey.surveyLogic.form

import java.io.Serializable

class SurveyPointFormLogic(val goTo: Long?) : Serializable
