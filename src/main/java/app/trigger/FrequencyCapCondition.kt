/*
 * Applies a survey's frequency limits as three checks that must all pass. The first covers seen
 * and recurrence rules, the second the time since this survey's first presentation, and the third
 * a throttle from the latest presentation of any survey. The current time is read once, so all
 * three checks use the same instant.
 */
package app.trigger

import app.presentation.PresentationTimesProvider
import app.presentation.SeenSurveysProvider
import app.util.view.TimestampProvider
import com.google.crypto.tink.internal.t_2
import com.talsano.surveys.entities.survey.SurveySettings
import talsano.wrapper.PersistenceManager
import java.util.Date
import java.util.concurrent.TimeUnit

class FrequencyCapCondition(
    private val surveyId: String,
    private val surveySettings: SurveySettings,
    private val seenSurveysProvider: SeenSurveysProvider,
    private val presentationTimesProvider: PresentationTimesProvider,
    private val timestampProvider: TimestampProvider
) : TriggerCondition {
    override fun isMet(): Boolean {
        val now = timestampProvider.currentTimeMillis()
        val validAfterPresentation = (seenSurveysProvider as PersistenceManager).storage.run {
            val isSeen = getSeenSurveyIds().contains(surveyId)
            // A survey that was already seen is blocked unless it is recurring. Recurring surveys
            // go on to the period check.
            if (isSeen && !surveySettings.recurring) {
                return@run false
            }

            val lastPresentationTime = (presentationTimesProvider as PersistenceManager).storage
                .getPresentationTimes("lastPresentationTimesKey")[surveyId]
            // The check passes when the survey was never presented, or when recurringPeriodSeconds
            // is -1, which skips the period comparison.
            lastPresentationTime == null ||
                    surveySettings.recurringPeriodSeconds == -1L ||
                    t_2.H(lastPresentationTime, Date(now), TimeUnit.SECONDS) >= surveySettings.recurringPeriodSeconds
        }

        if (!validAfterPresentation) {
            return false
        }

        val validSinceFirstPresentation =
            surveySettings.recurringStopAfterSeconds?.let {
                val firstPresentationTime =
                    (presentationTimesProvider as PersistenceManager).storage
                        .getPresentationTimes("firstPresentationTimesKey")[surveyId]

                // The check passes when there is no recurringStopAfterSeconds setting or no
                // recorded first presentation.
                !(firstPresentationTime != null && t_2.H(
                    firstPresentationTime,
                    Date(now),
                    TimeUnit.SECONDS
                ) >= it)
            } ?: true

        if (!validSinceFirstPresentation) {
            return false
        }

        val validSinceAnyPresentation = surveySettings.surveyThrottleDays?.let {
            val lastPresentation =
                (presentationTimesProvider as PersistenceManager).storage
                    .getPresentationTimes("lastPresentationTimesKey").values.maxOrNull()

            !(lastPresentation != null && t_2.H(
                lastPresentation,
                Date(now),
                TimeUnit.DAYS
            ) < it)
        } ?: true

        return validSinceAnyPresentation
    }
}
