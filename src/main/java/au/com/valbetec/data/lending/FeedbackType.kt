/*
 * Lists the feedback categories and maps each to its JSON identifier. Through @JsonAdapter, Gson
 * routes this enum to the nested Serializer, which hands reading and writing to a
 * StringJsonSerializerDeserializer resolved by the companion object, itself delegating to
 * FeedbackTypeResolver.
 */
package au.com.valbetec.data.lending

import app.bank.linking.AnyIdentifiable
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import app.payload.FeedbackTypeResolver
import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import com.google.gson.annotations.JsonAdapter

/**
 * Serialized by identifier; for example, BANK_REQUEST is written as "OnboardingOblavia".
 */
@JsonAdapter(FeedbackType.Serializer::class)
enum class FeedbackType constructor(override val identifier: String) : AnyIdentifiable {
    UNKNOWN(identifier = "_unknown"),
    OTHERS(identifier = "Others"),
    BANK_REQUEST(identifier = "OnboardingOblavia"),
    CASH_OUT_SUCCESS(identifier = "LendCashoutSuccess");

    companion object : app.bank.linking.ElementFinder by FeedbackTypeResolver()

    /**
     * Mirrors FeedbackRating.Serializer: reading resolves the string through the companion lookup,
     * and writing emits the identifier, so CASH_OUT_SUCCESS is sent as "LendCashoutSuccess".
     */
    class Serializer : JsonSerializerDeserializer<FeedbackType> {
        private val deserializer: StringJsonSerializerDeserializer<FeedbackType> = StringJsonSerializerDeserializer(resolver = FeedbackType)

        override fun deserialize(json: JsonElement, typeOfT: Type, context: MultiRoleAdapter): FeedbackType {
            return deserializer.deserialize(json, typeOfT, context)
        }

        override fun serialize(
            src: FeedbackType,
            typeOfSrc: Type,
            context: MultiRoleAdapter
        ): JsonElement {
            return deserializer.serializeIdentifier(src, typeOfSrc, context)
        }
    }
}
