/*
 * Creates alerts in one of two ways: through an AlertBuilder configured by a lambda, or directly
 * from a BannerContent. The direct path always yields a DIALOG container with no screen name,
 * highlighted message or action URL.
 */
package au.com.valbetec.arch.view

import app.flow2.BannerContent

object AlertFactory {

    /**
     * Returns the configured builder, not an alert; the caller still has to call build().
     */
    inline fun buildAlert(
        block: AlertBuilder.() -> Unit
    ) : AlertBuilder = AlertBuilder()
        .apply(block)

    fun toAlert(content: BannerContent) : Dialog.Alert = Dialog.Alert(
        screenName = null,
        containerType = FragmentContainerType.DIALOG,
        imageResId = content.imageResId,
        title = content.title,
        message = content.message,
        highlightedMessage = null,
        cancellable = content.cancellable,
        // The label's position decides the CTA kind: primary, secondary, then tertiary
        ctaList = listOf(
            content.primaryCta,
            content.secondaryCta,
            content.tertiaryCta
        ).mapIndexedNotNull { index, cta ->
            when {
                // Null labels are dropped but keep their slot, so ids follow the slot: primary and
                // tertiary alone get ids 0 and 2.
                cta == null -> null
                index == 0 -> Cta(index, cta, Dialog.Alert.Cta.Style.PRIMARY, Dialog.Alert.InputType.PRIMARY)
                index == 1 -> Cta(index, cta, Dialog.Alert.Cta.Style.SECONDARY, Dialog.Alert.InputType.SECONDARY)
                else -> Cta(index, cta, Dialog.Alert.Cta.Style.TERTIARY, Dialog.Alert.InputType.TERTIARY)
            }
        },
        wuBannerTitle = content.wuBannerTitle,
        wuBannerSubtitle = content.wuBannerSubtitle,
        showWuBanner = content.showWuBanner,
        actionUrl = null
    )
}
