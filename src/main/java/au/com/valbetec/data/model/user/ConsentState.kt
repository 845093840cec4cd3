/*
 * Lists consent states, each tied to the string identifier used in JSON, and answers two
 * feature-gating questions about a state. Through @JsonAdapter, Gson sends both directions to the
 * nested Serializer. The Serializer hands the work to a StringJsonSerializerDeserializer built
 * over the companion object, which gets its ElementFinder role from ConsentStateLookup.
 */
package au.com.valbetec.data.model.user

import app.bank.linking.AnyIdentifiable

import app.enums.ConsentStateLookup

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer

import com.google.gson.JsonElement

import java.lang.reflect.Type

import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ConsentState.Serializer::class)
enum class ConsentState(override val identifier: String): AnyIdentifiable {
    UNKNOWN("_unknown"),
    NOT_APPLICABLE("NotApplicable"),
    UNAVAILABLE("Unavailable"),
    ACTIVE("Active"),
    NEAR_EXPIRY("NearExpiry"),
    REVOKED("Revoked"),
    EXPIRED("Expired");

    companion object : app.bank.linking.ElementFinder by ConsentStateLookup()

    class Serializer: JsonSerializerDeserializer<ConsentState> {
        override fun deserialize(
            json: JsonElement,
            type: Type,
            context: MultiRoleAdapter,
        ): ConsentState =
            deserializer.deserialize(
                json,
                type,
                context,
            )

        override fun serialize(
            value: ConsentState?,
            type: Type?,
            context: MultiRoleAdapter?,
        ): JsonElement =
            deserializer.serializeIdentifier(value!!, type!!, context!!)

        /**
         * Initialised in the Serializer's constructor, so it is set before either method above
         * runs.
         */
        val deserializer = StringJsonSerializerDeserializer<ConsentState>(Companion)
    }

    /**
     * Both soft-blocking states also pass isManageAccountAllowed.
     */
    fun shouldSoftBlockFeatures(): Boolean =
        this == REVOKED || this == EXPIRED

    /**
     * Only UNKNOWN and NOT_APPLICABLE are excluded.
     */
    fun isManageAccountAllowed(): Boolean =
        this == ACTIVE ||
                this == NEAR_EXPIRY ||
                this == REVOKED ||
                this == EXPIRED ||
                this == UNAVAILABLE
}
