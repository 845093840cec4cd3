package au.com.valbetec.data.lending

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.bank.linking.AnyIdentifiable
import au.com.valbetec.R
import app.bank.linking.ElementFinder
import app.payload.DeclineReasonResolver
import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import au.com.valbetec.data.serializer.GsonContext
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type
import resources.StringResources

/**
 * Why the user cannot cash out (the overview's decline), or a blocker the app raises itself (the
 * LOCAL_ ones). Each reason carries the texts, picture and button actions of its blocker card and
 * page; NONE means not declined. Read and written as its identifier; an unknown one reads as
 * UNKNOWN.
 */
@JsonAdapter(DeclineReason.Serializer::class)
enum class DeclineReason(override val identifier: String, val errorSpec: ErrorSpec) : AnyIdentifiable {
    NONE("None", ErrorSpec()),

    UNKNOWN(
        "_unknown",
        ErrorSpec(
            imageRes = R.drawable.ic_decline_blocker,
            primaryTextRes = R.string.label_button_chat,
            primaryAction = ErrorSpec.Action.ContactSupport("decline"),
            action = ErrorSpec.Action.ContactSupport("decline"),
        )
    ),

    NAME_CONFLICT(
        "NameConflict",
        ErrorSpec(
            titleRes = R.string.decline_name_conflict_title,
            subtitleRes = R.string.decline_name_conflict_subtitle,
            imageRes = R.drawable.ic_decline_blocker,
            primaryTextRes = R.string.decline_name_conflict_confirm,
            primaryAction = ErrorSpec.Action.NoActivities,
            secondaryTextRes = R.string.label_button_chat,
            secondaryAction = ErrorSpec.Action.ContactSupport("name_conflict"),
            action = ErrorSpec.Action.Internal,
        )
    ),

    SELECT_PAY_CYCLE(
        "SelectPayCycle",
        ErrorSpec(
            titleRes = R.string.decline_select_pay_cycle_title,
            subtitleRes = R.string.decline_select_pay_cycle_subtitle,
            imageRes = R.drawable.ic_decline_blocker,
            primaryTextRes = R.string.decline_select_pay_cycle_select,
            primaryAction = ErrorSpec.Action.NoActivities,
            secondaryTextRes = R.string.label_button_chat,
            secondaryAction = ErrorSpec.Action.ContactSupport("select_pay_cycle"),
            tertiaryTextRes = R.string.decline_select_pay_cycle_select,
            tertiaryAction = ErrorSpec.Action.Internal,
            action = ErrorSpec.Action.Internal,
        )
    ),

    LOCAL_KYC_TIMEOUT_FAILURE(
        "_local_kyc_timeout_failure",
        ErrorSpec(
            titleRes = R.string.decline_kyc_timeout_title,
            subtitleRes = R.string.decline_kyc_timeout_subtitle,
            imageRes = R.drawable.ic_decline_blocker,
            primaryTextRes = R.string.label_button_chat,
            primaryAction = ErrorSpec.Action.NoActivities,
            secondaryTextRes = R.string.decline_kyc_timeout_retry,
            secondaryAction = ErrorSpec.Action.Internal,
            // the card's primary button (Chat) runs this; its secondary, Try again, the retry
            action = ErrorSpec.Action.ContactSupport("kyc_timeout"),
        )
    ),

    // The consent-revoked blocker (the first commit's) shows `title` under `subtitle`, its heading. Its second button runs
    // nothing (the first commit's empty handler), so these reasons give none: a "Not now" shown there did nothing.
    LOCAL_CONSENT_REVOKED_BUDGETING(
        "_local_consent_revoked_budgeting",
        ErrorSpec(
            titleRes = R.string.consent_revoked_subtitle,
            subtitleRes = R.string.consent_revoked_budgeting_title,
            imageRes = R.drawable.ic_decline_blocker,
            primaryTextRes = R.string.consent_revoked_connect,
            primaryAction = ErrorSpec.Action.Internal,
        )
    ),

    LOCAL_CONSENT_REVOKED_INSIGHT(
        "_local_consent_revoked_insight",
        ErrorSpec(
            titleRes = R.string.consent_revoked_subtitle,
            subtitleRes = R.string.consent_revoked_insight_title,
            imageRes = R.drawable.ic_decline_blocker,
            primaryTextRes = R.string.consent_revoked_connect,
            primaryAction = ErrorSpec.Action.Internal,
        )
    );

    /** The blocker's title, or null when the server's decline title is to be shown. */
    val title: CharSequence?
        get() = errorSpec.titleRes?.let { StringResources.getString(it) }

    /** The blocker's text, or null when the server's decline description is to be shown. */
    val subtitle: CharSequence?
        get() = errorSpec.subtitleRes?.let { StringResources.getString(it) }

    companion object : ElementFinder by DeclineReasonResolver()

    class Serializer : JsonSerializerDeserializer<DeclineReason> {
        private val strings = StringJsonSerializerDeserializer<DeclineReason>(Companion)

        override fun deserialize(json: JsonElement, type: Type, context: GsonContext): DeclineReason =
            strings.b(json, type, context)

        override fun serialize(src: DeclineReason, type: Type, context: GsonContext): JsonElement =
            strings.serializeIdentifier(src, type, context)
    }

    fun hasPrimaryAction() = errorSpec.primaryAction != null

    fun hasSecondaryAction() = errorSpec.secondaryAction != null

    fun hasTertiaryAction() = errorSpec.tertiaryAction != null

    fun hasImage() = errorSpec.imageRes != null

    /**
     * What a blocker shows and what its buttons do. [action] runs when the blocker itself is
     * acted on; the primary, secondary and tertiary actions belong to its buttons.
     */
    data class ErrorSpec(
        @StringRes val titleRes: Int? = null,
        @StringRes val subtitleRes: Int? = null,
        @DrawableRes val imageRes: Int? = null,
        @StringRes val primaryTextRes: Int? = null,
        val primaryAction: Action? = null,
        @StringRes val secondaryTextRes: Int? = null,
        val secondaryAction: Action? = null,
        @StringRes val tertiaryTextRes: Int? = null,
        val tertiaryAction: Action? = null,
        val action: Action? = null,
    ) {
        val primaryText: CharSequence? get() = primaryTextRes?.let { StringResources.getString(it) }
        val secondaryText: CharSequence? get() = secondaryTextRes?.let { StringResources.getString(it) }
        val tertiaryText: CharSequence? get() = tertiaryTextRes?.let { StringResources.getString(it) }

        val message: CharSequence? get() = subtitleRes?.let { StringResources.getString(it) }

        sealed class Action : ActivitiesState() {
            /** The button does nothing by itself; the screen decides. */
            object NoActivities : Action()

            /**
             * Opens support, tracked under [tag]. Two instances are equal exactly when their tags
             * match. The tag defaults to empty.
             */
            data class ContactSupport(val tag: String = "") : Action() {
                // Keeps the short name in the string form.
                override fun toString(): String = "ContactSupport(tag=$tag)"
            }

            /**
             * Opens the page [urlProvider] gives, or the decline's learn-more link. Equality
             * compares the lambda by identity, and toString prints the lambda rather than the URL
             * it returns.
             */
            data class WebPage(val urlProvider: () -> String?) : Action() {
                // Keeps the short name in the string form.
                override fun toString(): String = "WebPage(urlProvider=$urlProvider)"
            }

            /** Handled inside the app, by reason (CashOutViewModel.handleDecline). */
            object Internal : Action()
        }
    }
}
