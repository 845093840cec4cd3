/*
 * Defines identity verification states, each paired with the string identifier used in its JSON
 * form. Gson is routed by @JsonAdapter to the nested Serializer, which delegates both directions
 * to a StringJsonSerializerDeserializer built around the companion. Unlike BankStatusType, this
 * companion implements InverseLookup itself rather than delegating to a separate lookup class.
 */
package au.com.valbetec.utils.enums

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer

import com.google.gson.annotations.JsonAdapter

import app.bank.linking.AnyIdentifiable
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter

import com.google.gson.JsonElement

import java.lang.reflect.Type

@JsonAdapter(KYCStateType.Serializer::class)
enum class KYCStateType(override val identifier: String): AnyIdentifiable{
    UNKNOWN("_unknown"),

    NOT_STARTED("NotStarted"),

    BLOCKED("Blocked"),

    CREATED_APPLICANT("CreatedApplicant"),

    IN_PROCESSING("InProcessing"),

    FAILED("Failed"),

    SUCCESS("Success");

    companion object : InverseLookup<KYCStateType>

    class Serializer : JsonSerializerDeserializer<KYCStateType> {
        /**
         * The helper receives the companion, so reading an identifier back into a constant goes
         * through InverseLookup.
         */
        private val deserializer = StringJsonSerializerDeserializer<KYCStateType>(KYCStateType.Companion)

        override fun serialize(
            src: KYCStateType,
            typeOfSrc: Type,
            context: MultiRoleAdapter
        ): JsonElement = deserializer.serializeIdentifier(src, typeOfSrc, context)

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: MultiRoleAdapter
        ): KYCStateType {
                return deserializer.deserialize(json, typeOfT, context)
        }
    }
}
