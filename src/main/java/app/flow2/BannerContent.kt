package app.flow2

/**
 * What a dialog or banner shows. A Kotlin interface, so its implementers (Dialog.Alert,
 * GenericDialogContent, ...) override its members as the properties they declare.
 */
interface BannerContent {

    val title: CharSequence?
    val message: CharSequence?
    val primaryCta: CharSequence?
    val secondaryCta: CharSequence?
    val tertiaryCta: CharSequence?
    /**
     * Boxed Integer, so a banner may have no image; check for null.
     */
    val imageResId: Int?
    val cancellable: Boolean

    val showWuBanner: Boolean
    val wuBannerTitle: CharSequence?
    val wuBannerSubtitle: CharSequence?
    val actionUrl: String?
}
