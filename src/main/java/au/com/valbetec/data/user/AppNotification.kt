/*
 * Models a server notification and the three enums it relies on for severity, target screens and
 * follow-up action. Each enum is bound by @JsonAdapter to a Serializer that forwards both
 * directions to a StringJsonSerializerDeserializer whose resolver is the enum's own companion.
 * Reading takes the JSON string and matches it against each entry's identifier through
 * findElement, falling back to UNKNOWN. Writing emits the identifier, not the constant name.
 */
package au.com.valbetec.data.user

import au.com.valbetec.R
import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import com.google.gson.JsonElement
import app.bank.linking.AnyIdentifiable
import app.bank.linking.ElementFinder
import java.lang.reflect.Type
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

data class AppNotification(
    @SerializedName("title") val title: String?,
    @SerializedName("subTitle") val subtitle: String?,
    @SerializedName("order") val order: Int,
    @SerializedName("severity") val severity: AppNotification.NotificationSeverity,
    @SerializedName("showOnApp") val showOnApp: Boolean,
    @SerializedName("showOnWeb") val showOnWeb: Boolean,
    @SerializedName("actionType") val actionType: ActionType,
    @SerializedName("isDismissible") val isDismissible: Boolean,
    @SerializedName("displayScreens") val displayScreens: List<AppNotification.DisplayScreens>
){
    /**
     * Returns a theme attribute id, not a resolved colour, so callers must resolve it against a
     * theme. WARNING and CRITICAL have their own attributes, while NORMAL and UNKNOWN share the
     * tertiary purple.
     */
    val severityColor : Int get(){
        return when (severity){
            NotificationSeverity.WARNING -> R.attr.bpColorSystemWarningCDRLight
            NotificationSeverity.CRITICAL -> R.attr.bpColorSystemDangerLight
            else -> R.attr.bpColorBrandingTertiaryPurple
        }
    }

    @JsonAdapter(NotificationSeverity.Serializer::class)
    enum class NotificationSeverity(override val identifier: String) : AnyIdentifiable {


        /**
         * Returned by findElement for any unmatched string, so a new server value such as "Info"
         * reads as UNKNOWN instead of failing.
         */
        UNKNOWN("_unknown"),

        NORMAL("Normal"),
        WARNING("Warning"),
        CRITICAL("Critical")

        ;

        companion object : ElementFinder {
            override fun findElement(identifier: String): NotificationSeverity {
                // The match is exact and case-sensitive: "Warning" gives WARNING, but "warning"
                // gives UNKNOWN.
                return entries.firstOrNull { it.identifier == identifier } ?: UNKNOWN
            }

        }

        class Serializer : JsonSerializerDeserializer<NotificationSeverity> {
            /**
             * Passing the companion as the resolver routes every deserialization through
             * findElement above.
             */
            private val delegate = StringJsonSerializerDeserializer<NotificationSeverity>(NotificationSeverity)
            override fun serialize2(src: Any?, typeOfSrc: Type?, context: MultiRoleAdapter?): JsonElement? {
                // Writes the identifier, so WARNING becomes "Warning", which findElement reads
                // back as WARNING.
                return delegate.serialize2(src as NotificationSeverity, typeOfSrc, context)
            }

            override fun b(
                json: JsonElement,
                typeOfT: Type,
                context: MultiRoleAdapter
            ): NotificationSeverity {
                return delegate.b(json, typeOfT, context)
            }
        }

    }

    @JsonAdapter(DisplayScreens.Serializer::class)
    enum class DisplayScreens(override val identifier: String) : AnyIdentifiable {

        UNKNOWN("_unknown"),

        /**
         * The identifier and the constant name differ here: the JSON value "insight" maps to HOME.
         */
        HOME("insight"),

        CASH_OUT("cashout"),

        BUDGETING("budgeting"),

        /**
         * Parsed like any other value, but NotificationsResponse.getEarliestForScreen treats it as
         * matching every screen.
         */
        ALL("all")
        ;

        companion object : ElementFinder {
            override fun findElement(identifier: String): DisplayScreens {
                return entries.firstOrNull { it.identifier == identifier } ?: UNKNOWN
            }
        }

        class Serializer : JsonSerializerDeserializer<DisplayScreens> {
            private val delegate = StringJsonSerializerDeserializer<DisplayScreens>(DisplayScreens)
            override fun serialize2(src: Any?, typeOfSrc: Type?, context: MultiRoleAdapter?): JsonElement? {
                return delegate.serialize2(src as DisplayScreens, typeOfSrc, context)
            }

            override fun b(
                json: JsonElement,
                typeOfT: Type,
                context: MultiRoleAdapter
            ): DisplayScreens {
                return delegate.b(json, typeOfT, context)
            }
        }
    }




    @JsonAdapter(ActionType.Serializer::class)
    enum class ActionType(val eventIdentifier: String, override val identifier: String) : AnyIdentifiable {

        UNKNOWN("", "_unknown"),

        REDO_KYC("redo_kyc", "RedoKyc"),

        /**
         * The JSON value is "RecreateCdrConsent", not the constant's name, so looking this entry
         * up by constant name would not match it.
         */
        RENEW_CDR_CONSENT("recreate_cdr_consent", "RecreateCdrConsent"),

        EXTEND_CDR_CONSENT("extend_cdr_consent", "ExtendCdrConsent"),

        PROMOTIONS("promotions", "Promotions")
        ;

        companion object : ElementFinder
        {
            override fun findElement(identifier: String): ActionType {
                return entries.firstOrNull { it.identifier == identifier } ?: UNKNOWN
            }
        }

        class Serializer : JsonSerializerDeserializer<ActionType> {
            private val delegate = StringJsonSerializerDeserializer<ActionType>(ActionType)
            override fun serialize2(src: Any?, typeOfSrc: Type?, context: MultiRoleAdapter?): JsonElement? {
                return delegate.serialize2(src as ActionType, typeOfSrc, context)
            }

            override fun b(
                json: JsonElement,
                typeOfT: Type,
                context: MultiRoleAdapter
            ): ActionType {
                return delegate.b(json, typeOfT, context)
            }
        }


    }
}
