/*
 * Reads survey state from SharedPreferences: seen survey ids, user traits, event history, already
 * sent attributes and presentation times. Every getter except getSeenSurveyIds first checks that
 * its key exists, then reads the stored JSON string and deserializes it with TalsanoSerializer. An
 * exception while reading or parsing is logged and turned into an empty result.
 */
package app.survey2

import android.content.SharedPreferences
import app.locale.LogTag
import app.user.UserTrait
import logging.AppLogger
import com.talsano.surveys.infrastructure.serialization.TalsanoSerializer

@Suppress("TooGenericExceptionCaught")
class TalsanoLocalStorage(
    private val preferences: SharedPreferences,
    private val serializer: TalsanoSerializer,
    private val logger: LogTag
) : EventDelayTargeting {
    fun getSeenSurveyIds(): Set<String> {
        return try {
            // The !! asserts non-null; with the empty-set default, a missing key gives an empty
            // set.
            preferences.getStringSet("seenSurveyIds", emptySet())!!
        } catch (e: Exception) {
            (logger as AppLogger).e(e)
            emptySet()
        }
    }

    fun getUserTraits(): List<UserTrait?> {
        // Checking contains first returns empty without calling the serializer when nothing was
        // stored.
        return if (!preferences.contains("userTraits")) {
            emptyList()
        } else {
            try {
                val json = preferences.getString("userTraits", "")!!
                serializer.deserializeUserTraits(json)
            } catch (e: Exception) {
                (logger as AppLogger).e(e)
                emptyList()
            }
        }
    }

    fun getEventsHistory(): List<EventMatcher?> {
        return if (!preferences.contains("eventsHistoryKey")) {
            emptyList()
        } else {
            try {
                val json = preferences.getString("eventsHistoryKey", "")!!
                serializer.deserializeEventsHistory(json)
            } catch (e: Exception) {
                (logger as AppLogger).e(e)
                emptyList()
            }
        }
    }

    fun getAlreadySentAttributes(): Map<AttributeId, AttributeValue> {
        // Changing this key string would stop earlier saved data from being found.
        return if (!preferences.contains("alreadySendAttributes")) {
            emptyMap()
        } else {
            try {
                val json = preferences.getString("alreadySendAttributes", "")!!
                serializer.deserializeAttributesMap(json).toMap()
            } catch (e: Exception) {
                (logger as AppLogger).e(e)
                emptyMap()
            }
        }
    }

    /**
     * The caller supplies the key, so several presentation-time maps can be kept under different
     * keys.
     */
    fun getPresentationTimes(key: String?): Map<PresentationId, Long> {
        return if (!preferences.contains(key)) {
            emptyMap()
        } else {
            try {
                val json = preferences.getString(key, "")!!
                serializer.deserializePresentationTimesMap(json).toMap()
            } catch (e: Exception) {
                (logger as AppLogger).e(e)
                emptyMap()
            }
        }
    }
}
