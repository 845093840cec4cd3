/*
 * Turns a sampling result decided elsewhere into a condition. It is met only on SUCCESS, and it
 * logs the chance when the result is FAILURE.
 */
package app.trigger

import app.logging.AppLogger
import app.survey4.SurveyResult

class SamplingChanceCondition(
    private val surveyId: String,
    private val samplingChance: Double?,
    private val surveyResult: SurveyResult,
    private val logger: AppLogger
) : TriggerCondition {
    override fun isMet(): Boolean {
        if (surveyResult == SurveyResult.FAILURE) {
            logger.d("Survey $surveyId had $samplingChance% chance to be shown and it failed.")
        }

        return surveyResult == SurveyResult.SUCCESS
    }
}
