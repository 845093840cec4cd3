// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// a request to show a point, going forward or back.
package com.talsano.surveys.entities.models

import com.talsano.surveys.entities.survey.questions.SurveyPoint

class SurveyPointDisplayRequest(val surveyPoint: SurveyPoint, val isNavigatingBack: Boolean)
