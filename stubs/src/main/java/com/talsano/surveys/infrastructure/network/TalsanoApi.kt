// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the survey backend as the SDK uses it.
package com.talsano.surveys.infrastructure.network

import com.talsano.surveys.entities.survey.Survey

interface TalsanoApi {
    /** The workspace's surveys. */
    fun fetchSurveys(): List<Survey>

    /** Sends the answers to one point; false when the backend refused them. */
    fun sendAnswers(surveyId: Long, surveyPointId: Long, answers: List<SurveyAnswer>): Boolean
}
