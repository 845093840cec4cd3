/*
 * Models the reply to a reindeer guess: the outcome together with the refreshed XmasEvent state.
 * The outcome enum is read and written by Gson through its nested Serializer. That Serializer
 * hands work to a StringJsonSerializerDeserializer built with the companion as its ElementFinder.
 */
package au.com.valbetec.data.events

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import com.google.gson.JsonElement
import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import app.bank.linking.EnumResolver
import java.lang.reflect.Type
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

data class SubmitReindeerResponse(
    @field:SerializedName("guessResult")
    val guessResult: GuessResult,
    @field:SerializedName("xmasEvent")
    val xmasEvent: XmasEvent
) {
    /**
     * The annotation routes Gson through Serializer for this enum instead of Gson's default enum
     * handling.
     */
    @JsonAdapter(GuessResult.Serializer::class)
    enum class GuessResult(override val identifier: String) : AnyIdentifiable {
        SUCCESSFUL("Success"),
        UNSUCCESSFUL("Unsuccessful");

        /**
         * Only SUCCESSFUL yields true, so a result that resolved to the UNSUCCESSFUL fallback also
         * reads as false.
         */
        fun asBoolean(): Boolean = this == SUCCESSFUL

        // Resolves a result from its identifier, falling back to UNSUCCESSFUL.
        companion object : ElementFinder {
            val resolver = EnumResolver(
                values() as Array<AnyIdentifiable>,
                UNSUCCESSFUL
            )

            override fun findElement(identifier: String): AnyIdentifiable {
                return resolver.findByIdentifier(identifier) as GuessResult
            }
        }

        class Serializer : JsonSerializerDeserializer<GuessResult> {
            val delegate = StringJsonSerializerDeserializer<GuessResult>(
                GuessResult.Companion
            )

            override fun serialize(src: GuessResult?, typeOfSrc: Type?, context: MultiRoleAdapter?): JsonElement {
                return delegate.serializeIdentifier(src!!, typeOfSrc!!, context!!)
            }

            /**
             * Deserialisation is delegated whole; the delegate holds the companion to map
             * identifier strings back to constants.
             */
            override fun deserialize(json: JsonElement, type: Type, context: MultiRoleAdapter): GuessResult {
                return delegate.deserialize(json, type, context)
            }
        }
    }
}
