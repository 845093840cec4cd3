/*
 * Lists the PayTo agreement states, each with the identifier used in JSON and a label for display,
 * and groups them through boolean predicates the app can query. Gson converts it through the
 * nested Serializer, which hands both directions to a string-based serializer built around the
 * companion.
 */
package au.com.valbetec.data.lending.payto

import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import com.google.gson.JsonElement
import app.bank.linking.AnyIdentifiable
import java.lang.reflect.Type
import com.google.gson.annotations.JsonAdapter
import au.com.valbetec.data.serializer.GsonContext as JsonContext

@JsonAdapter(PayToUserAgreementType.Serializer::class)
enum class PayToUserAgreementType(override val identifier: String, val displayLabel: CharSequence) : AnyIdentifiable {
    UNKNOWN("_unknown", ""),
    UNAVAILABLE("Unavailable", "Unavailable"),
    NOT_FOUND("NotFound","Not Found"),
    DRAFT("Draft", "Draft"),
    CREATED("Created", "Created"),
    PENDING("Pending", "Pending"),
    ACTIVE("Active", "Active"),
    DECLINED("Declined", "Declined"),
    SUSPENDED("Suspended", "Suspended"),
    CANCELLED("Cancelled", "Cancelled"),
    EXPIRED("Expired", "Expired"),
    Failed("Failed","Failed");

    class Serializer: JsonSerializerDeserializer<PayToUserAgreementType> {
        /**
         * Both directions go through one string serializer built from the companion declared
         * below, which finds through PayToAgreementTypeLookup.
         */
        val stringSerializer = StringJsonSerializerDeserializer<PayToUserAgreementType>(PayToUserAgreementType.Companion)

        override fun serialize(
            `object`: PayToUserAgreementType,
            von: Type,
            context: JsonContext,
        ): JsonElement = stringSerializer.serialize(`object`, von, context)

        override fun deserialize(
            je: JsonElement,
            von: Type,
            context: JsonContext,
        ): PayToUserAgreementType = stringSerializer.deserialize(je, von, context)
    }

    /**
     * The companion implements ElementFinder by delegating to a new PayToAgreementTypeLookup, and
     * this companion is the object the string serializer above receives.
     */
    companion object : app.bank.linking.ElementFinder by app.payto.PayToAgreementTypeLookup()

    /**
     * CANCELLED counts as eligible and also requires a new agreement, while DECLINED and EXPIRED
     * require one without being eligible; Failed returns false from every predicate here except
     * isFeatureAvailableForUser.
     */
    fun isUserEligibleForPayTo() = this == NOT_FOUND || this == CANCELLED
    fun isPayToToastRequireToShow() =
        this == ACTIVE || this == DECLINED || this == EXPIRED || this == DRAFT || this == PENDING
    fun isPayToActivated() = this == ACTIVE
    fun isUserNeedPayToReinitialisation() = this == DECLINED || this == EXPIRED
    fun isPayToAgreementUnderProcessing() = this == DRAFT || this == CREATED || this == PENDING
    fun isSuspended() = this == SUSPENDED
    /**
     * Only UNAVAILABLE and UNKNOWN give false; every other constant, NOT_FOUND included, gives
     * true.
     */
    fun isFeatureAvailableForUser() = !(this == UNAVAILABLE || this == UNKNOWN)
    fun getRequireCreatingPayToAgreement() = this == NOT_FOUND || this == DECLINED || this == EXPIRED || this == CANCELLED
}
