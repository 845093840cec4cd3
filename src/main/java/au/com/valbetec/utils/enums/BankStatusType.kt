/*
 * Defines bank connection statuses, each paired with the string identifier used in its JSON form.
 * The @JsonAdapter annotation routes Gson through the nested Serializer, which hands both writing
 * and reading to a StringJsonSerializerDeserializer built around the companion object. The
 * companion supplies element lookup by delegating ElementFinder to a BankStatusLookup, so mapping
 * an identifier back to a constant is handled outside this enum.
 */
package au.com.valbetec.utils.enums

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer

import com.google.gson.annotations.JsonAdapter

import app.bank.linking.AnyIdentifiable
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter

import com.google.gson.JsonElement

import java.lang.reflect.Type

@JsonAdapter(BankStatusType.Serializer::class)
enum class BankStatusType(override val identifier: String): AnyIdentifiable {
    VERIFYING_CREDENTIALS("VerifyingCredentials"),

    RETRIEVING_ACCOUNTS("RetrievingAccounts"),

    RETRIEVING_TRANSACTIONS("RetrievingTransactions"),

    CATEGORISATION("Categorisation"),

    RETRY_CONNECTION("RetryConnection"),

    MFA_CHALLENGE("MfaChallenge"),

    FAILED("Failed"),

    SUCCESS("Success"),

    PENDING("Pending"),

    IN_PROGRESS("InProgress"),

    UNKNOWN("_unknown");

    /**
     * The delegate expression runs once, when the companion is initialised, so a single
     * BankStatusLookup instance backs every ElementFinder call made on the companion.
     */
    companion object : app.bank.linking.ElementFinder by app.enums.lookup.BankStatusLookup()

    class Serializer : JsonSerializerDeserializer<BankStatusType> {
        private val deserializer = StringJsonSerializerDeserializer<BankStatusType>(BankStatusType.Companion)

        override fun serialize(
            src: BankStatusType,
            typeOfSrc: Type,
            context: MultiRoleAdapter
        ): JsonElement = deserializer.serializeIdentifier(src, typeOfSrc, context)

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: MultiRoleAdapter
        ): BankStatusType {
            return deserializer.deserialize(json, typeOfT, context)
        }
    }
}
