// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// a range logic stage of a rating point (answers whose id lies in [from, to] go to goTo).
package com.talsano.surveys.entities.survey.surveyLogic.range

import java.io.Serializable

class SurveyPointRangeLogic(val from: Long?, val to: Long?, val goTo: Long?) : Serializable
