/*
 * Defines three dialog screens, Alert, Custom and MultipleChoice, each a ContainerScreen that
 * turns its settings into a Bundle. Every toBundle starts from the ContainerScreen bundle, adds a
 * "type" entry from its own VALUE_TYPE, then its own keys, so whoever reads the bundle can tell
 * the variants apart by that string. Alert and Custom also offer companion builders that run a
 * configuration block on a builder and return it; MultipleChoice has none.
 */
package au.com.valbetec.arch.view

import app.flow2.CustomDialogBuilder

import android.os.Bundle
import app.flow2.ActionItem
import app.flow2.ActionType
import app.flow2.BannerContent

/**
 * Has only a private constructor, so it is never instantiated and only groups the three screen
 * types.
 */
class Dialog private constructor() {

    /**
     * Generated equals and copy cover the twelve constructor fields; the three CTA labels below
     * are body properties, worked out from ctaList again each time an Alert is built.
     */
    data class Alert(
        override val screenName: String?,
        override val containerType: FragmentContainerType,
        override val imageResId: Int?,
        override val title: CharSequence?,
        override val message: CharSequence?,
        val highlightedMessage: CharSequence?,
        override val cancellable: Boolean,
        val ctaList: List<au.com.valbetec.arch.view.Cta>,
        override val showWuBanner: Boolean,
        override val wuBannerTitle: CharSequence?,
        override val wuBannerSubtitle: CharSequence?,
        override val actionUrl: String?,
    ) : ContainerScreen(screenName), BannerContent {

        /**
         * Each is the label of the first CTA of that input type, wherever it stands in ctaList, or
         * null when there is none.
         */
        override val primaryCta: CharSequence? = ctaList.firstOrNull { it.inputType == InputType.PRIMARY }?.label
        override val secondaryCta: CharSequence? = ctaList.firstOrNull { it.inputType == InputType.SECONDARY }?.label
        override val tertiaryCta: CharSequence? = ctaList.firstOrNull { it.inputType == InputType.TERTIARY }?.label

        /**
         * Has only a private constructor, so it cannot be created and just groups the Style enum.
         */
        class Cta private constructor() {

            enum class Style(val identifier: String) {
                PRIMARY("normal"),
                SECONDARY("outline"),
                TERTIARY("borderless")
            }
        }

        /**
         * DISMISSED has no CTA label derived from it above; it is an action type with no matching
         * button kind.
         */
        enum class InputType : ActionType {
            PRIMARY, SECONDARY, TERTIARY, DISMISSED
        }

        /**
         * Nullable text values are stored even when null, so their keys are always present,
         * possibly holding null.
         */
        override fun toBundle(): Bundle = super.toBundle().apply {
            putString("type", VALUE_TYPE)
            // Only written when there is an image, because putInt needs a non-null Int; without an
            // image the key is absent, not zero.
            imageResId?.let { putInt("image_resource_id", imageResId) }
            putCharSequence("title", title)
            putCharSequence("message", message)
            putCharSequence("highlighted_message", highlightedMessage)
            putBoolean("cancellable", cancellable)
            putCharSequence("wu_title", wuBannerTitle)
            putCharSequence("wu_subtitle", wuBannerSubtitle)
            putBoolean("wu_visible", showWuBanner)
            putString("action_url", actionUrl)
            // The list is copied into an ArrayList because putParcelableArrayList takes only that
            // type.
            putParcelableArrayList("cta_list", arrayListOf(*ctaList.toTypedArray()))
        }

        companion object {
            const val VALUE_TYPE = "alert"

            /** A builder with [block] applied (AlertFactory.buildAlert, for a block given as a function). */
            fun builder(block: (AlertBuilder) -> Any?): AlertBuilder = AlertFactory.buildAlert { block(this) }

            /**
             * Same as builder; either name yields the same configured AlertBuilder.
             */
            fun buildAlert(block: (AlertBuilder) -> Any?): AlertBuilder = builder(block)
        }
    }

    data class Custom(
        override val screenName: String?,
        override val containerType: FragmentContainerType,
        val layoutId: Int,
        val terminalViewIds: List<Int>,
        val showDefaultDialogBackground: Boolean
    ) : ContainerScreen(screenName) {

        /**
         * Declared in the body, so it is left out of the generated equals, hashCode and copy; a
         * copy starts again at true.
         */
        override var cancellable: Boolean = true

        data class Action(
            val viewId: Int?,
            val extraData: Any?
        ) : ActionType

        /**
         * Unlike Alert, this writes screen_name itself.
         */
        override fun toBundle(): Bundle = super.toBundle().apply {
            putString("type", VALUE_TYPE)
            putString("screen_name", screenName)
            putInt("layout_id", layoutId)
            // Converted to an IntArray because a Bundle stores int arrays, not lists of Int.
            putIntArray("terminal_view_ids", terminalViewIds.toIntArray())
            putBoolean(
                "show_default_dialog_background",
                showDefaultDialogBackground
            )
        }

        companion object {
            const val VALUE_TYPE = "custom"

            /** A builder that [block] has configured (written from its callers, as Alert's). */
            fun builder(block: (CustomDialogBuilder) -> Any?): CustomDialogBuilder = CustomDialogBuilder().also { block(it) }

            /**
             * Same as builder; both return the CustomDialogBuilder after the block has run on it.
             */
            fun buildCustom(block: (CustomDialogBuilder) -> Any?): CustomDialogBuilder = builder(block)
        }
    }

    data class MultipleChoice(
        override val screenName: String?,
        override val containerType: FragmentContainerType,
        val rowLayoutId: Int,
        val title: CharSequence?,
        val message: CharSequence?,
        val searchableWithHint: CharSequence?,
        val hasCloseButton: Boolean,
        val choices: List<ActionItem>,
    ) : ContainerScreen(screenName) {

        /**
         * Fixed at true as a val, unlike the var in Custom, and also outside the generated equals.
         */
        override val cancellable: Boolean = true

        override fun toBundle(): Bundle = super.toBundle().apply {
            putString("type", VALUE_TYPE)
            putInt("row_layout_id", rowLayoutId)
            putCharSequence("title", title)
            putCharSequence("message", message)
            putCharSequence("searchable_with_hint", searchableWithHint)
            putBoolean("has_close_button", hasCloseButton)
            // Copied into an ArrayList for the same reason as the CTA list in Alert.
            putParcelableArrayList("choices", arrayListOf(*choices.toTypedArray()))
        }

        companion object {
            const val VALUE_TYPE = "multiple_choice"
        }
    }
}
