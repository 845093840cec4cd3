// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the survey backend as the SDK uses it. A call throws an IOException when the backend cannot be reached.
package com.talsano.surveys.infrastructure.network

import com.talsano.surveys.entities.survey.Survey

interface TalsanoApi {
    /** The workspace's surveys. */
    fun fetchSurveys(): List<Survey>

    /** Sends the answers to one point; false when the backend refused them. */
    fun sendAnswers(surveyId: Long, surveyPointId: Long, answers: List<SurveyAnswer>): Boolean

    /** Reports that the survey was shown at [seenAtMs] (epoch ms); false when the backend refused it. */
    fun sendSurveySeen(surveyId: Long, seenAtMs: Long): Boolean
}
