/*
 * Enumerates the actions a user may be required to take, each keyed by the identifier string used
 * in JSON. The @JsonAdapter annotation sends Gson through the nested Serializer, which passes both
 * directions to a StringJsonSerializerDeserializer built over the companion. So JSON holds the
 * identifier, not the constant name. Three computed properties derive UI and tracking behaviour
 * from the constant using when expressions.
 */
package au.com.valbetec.data.model.user

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import app.bank.linking.AnyIdentifiable
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import app.enums.RequiredUserActionTypeLookup
import com.google.gson.JsonElement
import java.lang.reflect.Type
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(RequiredUserActionType.Serializer::class)
/**
 * Actions the user is required to take, by type
 */
enum class RequiredUserActionType(override val identifier: String) : AnyIdentifiable {
    INVALID_CREDENTIALS("InvalidCredentials"),
    REQUIRE_MIGRATION("RequireMigration"),
    /**
     * The constant name and the identifier differ here: JSON carries "RequireOblaVia", so renaming
     * the constant alone leaves the wire format unchanged.
     */
    REQUIRE_BANK_LINKING("RequireOblaVia"),
    REQUIRE_BANK_RELINKING("RequireBankReLinking"),
    ACCOUNT_REACTIVATION("AccountReactivation"),
    OBLAVIA_UNSUCCESSFUL("OblaViaUnsuccessful"),
    MISSING_ACCOUNT("MissingAccount"),
    ACTION_REQUIREDBYBANK("ActionRequiredByBank"),
    BANKNOT_SUPPORTED("BankNotSupported"),
    CATEGORISATION_INPROGRESS("CategorisationInProgress"),
    GENERIC_INFO("GenericInfo"),
    INSTITUTION_UNAVAILABLE("InstitutionUnavailable"),
    NONE("None"),
    TokenRefreshRequired("TokenRefreshRequired"),
    AccessExpired("AccessExpired"),
    ConnectionRefreshRequired("ConnectionRefreshRequired"),
    UNKNOWN("_Unknown");

    companion object : app.bank.linking.ElementFinder by RequiredUserActionTypeLookup()

    /**
     * This is true for every constant except CATEGORISATION_INPROGRESS and BANKNOT_SUPPORTED, and
     * a new constant is true by default through the else branch.
     */
    val hasChatWithUs: Boolean get() = when(this) {
        CATEGORISATION_INPROGRESS -> false
        BANKNOT_SUPPORTED -> false
        else -> true
    }
    /**
     * For CATEGORISATION_INPROGRESS and BANKNOT_SUPPORTED this is true while hasChatWithUs is
     * false. INSTITUTION_UNAVAILABLE is true for both properties.
     */
    val hasLearnMoreDocumentation: Boolean get() = when(this) {
        CATEGORISATION_INPROGRESS -> true
        BANKNOT_SUPPORTED -> true
        INSTITUTION_UNAVAILABLE -> true
        else -> false
    }

    /**
     * Tracking type for this action; null when it is not tracked
     */
    val trackingType: String? get() = when(this){
        // Five types report their own identifier; for example, GENERIC_INFO gives "GenericInfo".
        // INSTITUTION_UNAVAILABLE and NONE give null, and every other constant, UNKNOWN included,
        // is grouped as "Others".
        CATEGORISATION_INPROGRESS -> this.identifier
        GENERIC_INFO -> this.identifier
        ACTION_REQUIREDBYBANK -> this.identifier
        OBLAVIA_UNSUCCESSFUL -> this.identifier
        BANKNOT_SUPPORTED -> this.identifier
        INSTITUTION_UNAVAILABLE -> null
        NONE -> null
        else -> "Others"
    }

    /**
     * Reads and writes the type by its identifier string
     */
    class Serializer : JsonSerializerDeserializer<RequiredUserActionType> {
        /**
         * The companion object is passed in as the enum's ElementFinder.
         */
        val stringSerializer: StringJsonSerializerDeserializer<RequiredUserActionType> = StringJsonSerializerDeserializer(RequiredUserActionType)

        override fun serialize(obj: RequiredUserActionType, type: Type, ctx: MultiRoleAdapter): JsonElement
        = stringSerializer.serializeIdentifier(obj, type, ctx)

        override fun deserialize(json: JsonElement, type: Type, ctx: MultiRoleAdapter): RequiredUserActionType
        = stringSerializer.deserialize(json, type, ctx)
    }
}
