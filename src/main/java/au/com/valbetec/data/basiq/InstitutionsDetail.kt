package au.com.valbetec.data.basiq

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import com.google.gson.JsonElement
import java.lang.reflect.Type
import app.bank.linking.AnyIdentifiable
import serialization.JsonFieldName
import serialization.UsesSerializer

/**
 * searchAliases is the only property with a default, so it is the only one a constructor call may
 * leave out.
 */
data class InstitutionsDetail(
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("shortName")
    val shortName: String,
    @JsonFieldName("loginIdCaption")
    val loginIdCaption: String,
    @JsonFieldName("passwordCaption")
    val passwordCaption: String,

    @JsonFieldName("authorization")
    val authorization: Authorization,
    @JsonFieldName("securityCodeCaption")
    val securityCodeCaption: String?,
    @JsonFieldName("secondaryLoginIdCaption")
    val secondaryLoginIdCaption: String?,
    @JsonFieldName("forgottenLoginIdUrl")
    val forgottenLoginIdUrl: String?,
    @JsonFieldName("forgottenPasswordUrl")
    val forgottenPasswordUrl: String?,
    @JsonFieldName("squareLogoUrl")
    val squareLogoUrl: String,
    @JsonFieldName("fullLogoUrl")
    val fullLogoUrl: String,
    @JsonFieldName("displayOrder")
    val displayOrder: Int,
    @JsonFieldName("onlySearchable")
    val onlySearchable: Boolean,
    @JsonFieldName("disabled")
    val disabled: Boolean?,
    @JsonFieldName("isWarning")
    val isWarning: Boolean?,
    @JsonFieldName("searchAliases")
    val searchAliases: List<String>? = null,
    @JsonFieldName("bankStatus")
    val bankStatus: String?,
)
{
    // Forgotten login id / password links that are present
    val forgottenUrls get() = listOfNotNull(forgottenLoginIdUrl, forgottenPasswordUrl)

    /**
     * Written and read as its identifier string rather than the constant name, e.g. USER_MFA
     * appears in JSON as "user-mfa".
     */
    @UsesSerializer(Authorization.Serializer::class)
    enum class Authorization(override val identifier: String) : AnyIdentifiable {
        UNKNOWN("_unknown"),
        USER("user"),
        TOKEN("token"),
        CONSENT("consent"),
        USER_MFA("user-mfa"),
        USER_MFA_INTERMITTENT("user-mfa-intermittent");

        class Serializer : JsonSerializerDeserializer<Authorization> {
            private val deserializer = run { StringJsonSerializerDeserializer(Companion) }

            /**
             * src, typ and ctx must be non-null; any null throws NullPointerException.
             */
            override fun serialize(
                src: Authorization?,
                typ: Type?,
                ctx: MultiRoleAdapter?,
            ): JsonElement? = deserializer.serializeIdentifier(src!!, typ!!, ctx!!)

            override fun deserialize(
                json: JsonElement,
                type: Type,
                context: MultiRoleAdapter,
            ): Authorization = deserializer.deserialize(json, type, context)
        }

        // Left empty so it can be handed to StringJsonSerializerDeserializer in Serializer.
        companion object
    }
}
