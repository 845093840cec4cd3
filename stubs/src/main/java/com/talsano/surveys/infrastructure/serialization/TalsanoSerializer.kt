// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/survey2/TalsanoLocalStorage, TalsanoQueueStorage): reads the JSON the SDK's local store keeps; the store's writer
// (display.SurveyDisplayEngine) writes it with the same Gson.
package com.talsano.surveys.infrastructure.serialization

import app.survey2.AnsweredSurveyPoint
import app.survey2.AttributeId
import app.survey2.AttributeValue
import app.survey2.EventMatcher
import app.survey2.PresentationId
import app.survey2.SurveySeenEvent
import app.user.UserTrait
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

interface TalsanoSerializer {
    fun deserializeUserTraits(json: String): List<UserTrait?>
    fun deserializeEventsHistory(json: String): List<EventMatcher?>
    fun deserializeAttributesMap(json: String): Map<AttributeId, AttributeValue>
    fun deserializePresentationTimesMap(json: String): Map<PresentationId, Long>
    fun deserializeSurveySeenEvents(json: String): List<SurveySeenEvent?>
    fun deserializeAnsweredSurveyPoints(json: String): List<AnsweredSurveyPoint?>
}

/** The SDK names its serializer after Moshi, which the registry serves but the build has not taken; Gson does the work. */
class MoshiTalsanoSerializer(private val gson: Gson = Gson()) : TalsanoSerializer {
    private inline fun <reified T> read(json: String): T = gson.fromJson(json, object : TypeToken<T>() {}.type)

    override fun deserializeUserTraits(json: String): List<UserTrait?> = read(json)
    override fun deserializeEventsHistory(json: String): List<EventMatcher?> = read(json)
    override fun deserializeAttributesMap(json: String): Map<AttributeId, AttributeValue> = read(json)
    override fun deserializePresentationTimesMap(json: String): Map<PresentationId, Long> = read(json)
    override fun deserializeSurveySeenEvents(json: String): List<SurveySeenEvent?> = read(json)
    override fun deserializeAnsweredSurveyPoints(json: String): List<AnsweredSurveyPoint?> = read(json)
}
