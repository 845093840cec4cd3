// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/trigger/FrequencyCapCondition): how often a survey may be shown again. recurringPeriodSeconds
// -1 means no wait between showings; null limits are not applied.
package com.talsano.surveys.entities.survey

class SurveySettings(
    val recurring: Boolean,
    val recurringPeriodSeconds: Long,
    val recurringStopAfterSeconds: Long? = null,
    val surveyThrottleDays: Long? = null,
)
