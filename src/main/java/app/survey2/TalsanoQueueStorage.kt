/*
 * Reads queued survey-seen events and answers waiting to be sent from SharedPreferences, each
 * stored as a JSON string under a fixed key. Both getters return an empty list when the key is
 * absent, or log the exception and return empty when reading or deserializing throws.
 */
package app.survey2

import android.content.SharedPreferences
import app.locale.LogTag
import logging.AppLogger
import com.talsano.surveys.infrastructure.serialization.TalsanoSerializer

@Suppress("TooGenericExceptionCaught")
class TalsanoQueueStorage(
    private val preferences: SharedPreferences,
    private val serializer: TalsanoSerializer,
    private val logger: LogTag,
) : EventDelayTargetingImpl {

    fun getSurveySeenEventsToSend(): List<SurveySeenEvent?> =
        if (!preferences.contains(SURVEY_SEEN_EVENTS_TO_SEND_KEY)) emptyList() else try {
            serializer.deserializeSurveySeenEvents(
                preferences.getString(
                    SURVEY_SEEN_EVENTS_TO_SEND_KEY,
                    ""
                )!!
            )
        } catch (e: Exception) {
            (logger as AppLogger).e(e)
            // Logging and then returning empty keeps a corrupt stored value from breaking the
            // caller.
            emptyList()
        }

    fun getAnswersToSend(): List<AnsweredSurveyPoint?> =
        if (!preferences.contains(ANSWERS_TO_SEND_KEY)) emptyList() else try {
            serializer.deserializeAnsweredSurveyPoints(
                preferences.getString(
                    ANSWERS_TO_SEND_KEY,
                    ""
                )!!
            )
        } catch (e: Exception) {
            (logger as AppLogger).e(e)
            emptyList()
        }

    companion object {
        /**
         * Renaming these keys would stop previously stored queues from being read.
         */
        private const val SURVEY_SEEN_EVENTS_TO_SEND_KEY = "surveySeenEventsToSend"
        private const val ANSWERS_TO_SEND_KEY = "answersToSend"
    }
}
