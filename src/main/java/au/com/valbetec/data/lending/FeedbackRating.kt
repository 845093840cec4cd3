/*
 * Lists the feedback ratings and ties each to the string written in JSON. Through @JsonAdapter,
 * Gson routes this enum to the nested Serializer, which forwards both directions to a
 * StringJsonSerializerDeserializer whose resolver is the companion object; the companion delegates
 * its ElementFinder lookups to FeedbackRatingResolver.
 */
package au.com.valbetec.data.lending

import app.bank.linking.AnyIdentifiable
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import app.payload.FeedbackRatingResolver
import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(FeedbackRating.Serializer::class)
enum class FeedbackRating constructor(override val identifier: String) : AnyIdentifiable {
    UNKNOWN(identifier = "_unknown"),
    OTHERS(identifier = "Others"),
    HAPPY(identifier = "Happy"),
    OKAY(identifier = "Okay"),
    UNHAPPY(identifier = "Unhappy");

    companion object : app.bank.linking.ElementFinder by FeedbackRatingResolver()

    class Serializer : JsonSerializerDeserializer<FeedbackRating> {
        private val deserializer: StringJsonSerializerDeserializer<FeedbackRating> = StringJsonSerializerDeserializer(resolver = FeedbackRating)

        override fun deserialize(json: JsonElement, typeOfT: Type, context: MultiRoleAdapter): FeedbackRating {
            return deserializer.deserialize(json, typeOfT, context)
        }

        override fun serialize(
            src: FeedbackRating,
            typeOfSrc: Type,
            context: MultiRoleAdapter
        ): JsonElement {
            // Writes the constant's identifier, so HAPPY goes out as "Happy" rather than as the
            // constant name.
            return deserializer.serializeIdentifier(src, typeOfSrc, context)
        }
    }
}
