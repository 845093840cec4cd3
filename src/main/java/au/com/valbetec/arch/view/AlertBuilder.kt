/*
 * Collects alert content in mutable fields and a CTA list, then build() turns it into a
 * Dialog.Alert together with the screen and container type held by DialogBuilder. The set methods
 * keep at most one CTA per input type: each first removes any CTA of that type, then appends a new
 * one only when the label is non-null. applyContent copies a BannerContent into the builder and
 * replaces every field it covers.
 */
package au.com.valbetec.arch.view

import dialog.DialogBuilder
import app.flow2.BannerContent
import okhttp3.internal.toImmutableList

class AlertBuilder : DialogBuilder() {

    var imageResId: Int? = null

    var title: CharSequence? = null

    var message: CharSequence? = null

    var body: CharSequence? = null

    var showWuBanner: Boolean = false

    var wuBannerTitle: CharSequence? = null

    var wuBannerSubtitle: CharSequence? = null

    var actionUrl: String? = null

    var cancellable: Boolean = true

    val ctas = ArrayList<Cta>()

    fun addCta(
        label: CharSequence,
        style: Dialog.Alert.Cta.Style,
        inputType: Dialog.Alert.InputType
    ) {
        // The id is the list size before appending, so it equals the index the CTA lands at.
        val cta = Cta(ctas.size, label, style, inputType)
        ctas.add(cta)
    }

    /**
     * The screen name is null when no screen is set.
     */
    fun build(): Dialog.Alert = Dialog.Alert(
        screenName = screen?.identifier,
        containerType = containerType,
        imageResId = imageResId,
        title = title,
        message = message,
        highlightedMessage = body,
        cancellable = cancellable,
        ctaList = ctas.toImmutableList(),
        showWuBanner = showWuBanner,
        wuBannerTitle = wuBannerTitle,
        wuBannerSubtitle = wuBannerSubtitle,
        actionUrl = actionUrl
    )

    fun applyContent(dialogContent: BannerContent) {
        imageResId = dialogContent.imageResId
        title = dialogContent.title
        message = dialogContent.message
        // BannerContent carries no highlighted message, so any earlier body is cleared.
        body = null
        setPrimaryCta(dialogContent.primaryCta)
        val secondaryCta = dialogContent.secondaryCta
        // Unlike addCta, this replaces rather than adds. Each kind is removed and re-appended in
        // turn, so the list ends with primary, secondary, tertiary, each present only when its
        // label is non-null.
        ctas.removeAll(SecondaryCtaFilter)
        if (secondaryCta != null) {
            addCta(
                label = secondaryCta,
                style = Dialog.Alert.Cta.Style.SECONDARY,
                inputType = Dialog.Alert.InputType.SECONDARY
            )
        }
        setTertiaryCta(dialogContent.tertiaryCta)
        cancellable = dialogContent.cancellable
        showWuBanner = dialogContent.showWuBanner
        wuBannerSubtitle = dialogContent.wuBannerSubtitle
        wuBannerTitle = dialogContent.wuBannerTitle
        actionUrl = dialogContent.actionUrl
    }

    /**
     * A null label only removes the current primary CTA.
     */
    fun setPrimaryCta(label: CharSequence?) {
        ctas.removeAll(PrimaryCtaFilter)
        if (label != null) {
            addCta(
                label = label,
                style = Dialog.Alert.Cta.Style.PRIMARY,
                inputType = Dialog.Alert.InputType.PRIMARY
            )
        }
    }

    fun setTertiaryCta(label: CharSequence?) {
        ctas.removeAll(TertiaryCtaFilter)
        if (label != null) {
            addCta(
                label = label,
                style = Dialog.Alert.Cta.Style.TERTIARY,
                inputType = Dialog.Alert.InputType.TERTIARY
            )
        }
    }
}
