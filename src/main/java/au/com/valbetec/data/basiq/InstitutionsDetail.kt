/*
 * Describes one institution as Gson reads it from JSON, with each property bound to the key named
 * in its @SerializedName. Nullable properties may be missing from the payload. The nested
 * Authorization enum holds a wire identifier per constant. The @JsonAdapter annotation points Gson
 * at Authorization.Serializer, which forwards both directions to a
 * StringJsonSerializerDeserializer built around the enum's companion. The companion resolves
 * identifier strings through AuthorizationResolver.
 */
package au.com.valbetec.data.basiq

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import com.google.gson.JsonElement
import java.lang.reflect.Type
import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

/**
 * As a data class, equality and copy cover only the constructor properties, so the derived
 * forgottenUrls is not part of them; it keeps the login id link before the password link, gives a
 * one-element list when only one is set and an empty list when neither is.
 */
data class InstitutionsDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("shortName")
    val shortName: String,
    @SerializedName("loginIdCaption")
    val loginIdCaption: String,
    @SerializedName("passwordCaption")
    val passwordCaption: String,

    @SerializedName("authorization")
    val authorization: Authorization,
    @SerializedName("securityCodeCaption")
    val securityCodeCaption: String?,
    @SerializedName("secondaryLoginIdCaption")
    val secondaryLoginIdCaption: String?,
    @SerializedName("forgottenLoginIdUrl")
    val forgottenLoginIdUrl: String?,
    @SerializedName("forgottenPasswordUrl")
    val forgottenPasswordUrl: String?,
    @SerializedName("squareLogoUrl")
    val squareLogoUrl: String,
    @SerializedName("fullLogoUrl")
    val fullLogoUrl: String,
    @SerializedName("displayOrder")
    val displayOrder: Int,
    @SerializedName("onlySearchable")
    val onlySearchable: Boolean,
    @SerializedName("disabled")
    val disabled: Boolean?,
    @SerializedName("isWarning")
    val isWarning: Boolean?,
    @SerializedName("searchAliases")
    val searchAliases: List<String>? = null,
    @SerializedName("bankStatus")
    val bankStatus: String?,
    // What the bank-list tap reports (BankSelected) and checks before connecting; absent reads as null.
    @SerializedName("institutionType")
    val institutionType: String? = null,
    @SerializedName("isUnavailable")
    val isUnavailable: Boolean? = null,
    @SerializedName("isPreferred")
    val isPreferred: Boolean? = null,
)
{
    // Forgotten login id / password links that are present
    val forgottenUrls get() = listOfNotNull(forgottenLoginIdUrl, forgottenPasswordUrl)

    /**
     * Makes Authorization values, such as the authorization property, read and write through
     * Serializer rather than by constant name.
     */
    @JsonAdapter(Authorization.Serializer::class)
    enum class Authorization(override val identifier: String) : AnyIdentifiable {
        // Each constant's identifier is its JSON string, e.g. USER_MFA travels as "user-mfa".
        UNKNOWN("_unknown"),
        USER("user"),
        TOKEN("token"),
        CONSENT("consent"),
        USER_MFA("user-mfa"),
        USER_MFA_INTERMITTENT("user-mfa-intermittent");

        // Holds a single StringJsonSerializerDeserializer and delegates serialize and deserialize
        // to it.
        class Serializer : JsonSerializerDeserializer<Authorization> {
            /**
             * Built once per Serializer, with the companion passed as the ElementFinder used to
             * turn strings back into constants.
             */
            private val deserializer = run { StringJsonSerializerDeserializer<Authorization>(Companion) }

            /**
             * The !! on each argument means a null value, type or context throws
             * NullPointerException here instead of being passed on; otherwise the work is done by
             * serializeIdentifier.
             */
            override fun serialize(
                src: Authorization?,
                typ: Type?,
                ctx: MultiRoleAdapter?,
            ): JsonElement? = deserializer.serializeIdentifier(src!!, typ!!, ctx!!)

            /**
             * Passes straight through; which constant a string maps to is decided by the
             * companion's findElement.
             */
            override fun deserialize(
                json: JsonElement,
                type: Type,
                context: MultiRoleAdapter,
            ): Authorization = deserializer.deserialize(json, type, context)
        }

        // Handed to StringJsonSerializerDeserializer in Serializer: looks identifiers up through
        // AuthorizationResolver.
        companion object : ElementFinder {
            /**
             * Creates a new AuthorizationResolver on every lookup, so no resolver state carries
             * over between calls.
             */
            override fun findElement(s: String): Authorization = AuthorizationResolver().findElement(s)
        }
    }
}
