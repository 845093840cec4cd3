/*
 * Describes a request body with one field, the onboarding event, which Gson writes under the JSON
 * key event. Each EventName entry carries its wire identifier, and the JsonAdapter routes reading
 * and writing through a string serializer handed the enum's companion as its finder, so parsing
 * uses the same identifier lookup with UNKNOWN as fallback.
 */
package au.com.valbetec.data.user

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import com.google.gson.JsonElement
import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import java.lang.reflect.Type

data class OnBoardingJourneyRequest(
    @SerializedName("event")
    val eventName: EventName
) {
    /**
     * Gson applies this class-level adapter wherever EventName appears, so the request's field
     * needs no adapter of its own.
     */
    @JsonAdapter(EventName.Serializer::class)
    enum class EventName(override val identifier: String): AnyIdentifiable {
        UNKNOWN("_unknown"),
        INSIGHTS("InsightsVideo"),
        BUDGET("BudgetVideo"),
        CASH_OUT("CashoutVideo"),
        SKIPPED_BANK_LINKING("SkippedOblaVia"),
        AGREED_TO_TERMS_AND_CONDITIONS("AgreedToTermsAndConditions");

        // Resolves an identifier to its entry, falling back to UNKNOWN
        companion object : ElementFinder {
            private val lookup = EnumResolver(values(), UNKNOWN)
            override fun findElement(identifier: String): AnyIdentifiable = lookup.findByIdentifier(identifier)
        }

        class Serializer: JsonSerializerDeserializer<OnBoardingJourneyRequest.EventName> {
            /**
             * The companion is passed as the ElementFinder that the string serializer uses to turn
             * identifiers back into entries.
             */
            private val stringSerializer = StringJsonSerializerDeserializer<EventName>(EventName.Companion)

            override fun serialize(
                instance: OnBoardingJourneyRequest.EventName,
                type: Type,
                context: MultiRoleAdapter
            ): JsonElement =
                stringSerializer.serialize(instance, type, context)

            override fun deserialize(
                json: JsonElement,
                type: Type,
                context: MultiRoleAdapter
            ): OnBoardingJourneyRequest.EventName {
                // The cast narrows the serializer's result to EventName; any other value would
                // throw ClassCastException here.
                return stringSerializer.deserialize(json, type, context) as OnBoardingJourneyRequest.EventName
            }

        }
    }
}
