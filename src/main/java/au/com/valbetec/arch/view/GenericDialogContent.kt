/*
 * Supplies a BannerContent with only a few caller-set values, which AlertBuilder.applyContent or
 * AlertFactory.toAlert can turn into an alert. It mirrors a data class by hand: equals, hashCode
 * and toString cover all eleven properties, and component1 exposes the image id.
 */
package au.com.valbetec.arch.view

import app.flow2.BannerContent

/**
 * Only title, message, primary and tertiary CTA and cancellable vary; every other BannerContent
 * field is fixed at null or false.
 */
class GenericDialogContent(
    title: CharSequence? = null,
    message: CharSequence? = null,
    tertiaryCta: CharSequence? = null,
    primaryCtaTitle: CharSequence? = null,
    cancellable: Boolean = true
) : BannerContent {

    override val imageResId: Int? = null

    override val title: CharSequence? = title

    override val message: CharSequence? = message

    /**
     * The primaryCtaTitle argument becomes primaryCta.
     */
    override val primaryCta: CharSequence? = primaryCtaTitle

    override val secondaryCta: CharSequence? = null

    override val tertiaryCta: CharSequence? = tertiaryCta

    override val wuBannerTitle: CharSequence? = null

    override val wuBannerSubtitle: CharSequence? = null

    override val showWuBanner: Boolean = false

    override val cancellable: Boolean = cancellable

    override val actionUrl: String? = null

    /**
     * Lets destructuring read imageResId first; for this class it is always null.
     */
    operator fun component1(): Int? = imageResId

    /**
     * The six fixed properties always match between two instances, so in effect only title,
     * message, primaryCta, tertiaryCta and cancellable decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericDialogContent) return false
        if (imageResId != other.imageResId) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (primaryCta != other.primaryCta) return false
        if (secondaryCta != other.secondaryCta) return false
        if (tertiaryCta != other.tertiaryCta) return false
        if (wuBannerTitle != other.wuBannerTitle) return false
        if (wuBannerSubtitle != other.wuBannerSubtitle) return false
        if (showWuBanner != other.showWuBanner) return false
        if (cancellable != other.cancellable) return false
        if (actionUrl != other.actionUrl) return false
        return true
    }

    /**
     * Combines the same eleven properties with a multiplier of 31, null as 0 and booleans as 1 or
     * 0, so equal instances hash alike. With all defaults every step gives 0 until cancellable
     * makes it 1, and the final actionUrl step gives 31 * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        var result = imageResId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (primaryCta?.hashCode() ?: 0)
        result = 31 * result + (secondaryCta?.hashCode() ?: 0)
        result = 31 * result + (tertiaryCta?.hashCode() ?: 0)
        result = 31 * result + (wuBannerTitle?.hashCode() ?: 0)
        result = 31 * result + (wuBannerSubtitle?.hashCode() ?: 0)
        result = 31 * result + (if (showWuBanner) 1 else 0)
        result = 31 * result + (if (cancellable) 1 else 0)
        result = 31 * result + (actionUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenericDialogContent(imageResId=$imageResId, title=$title, message=$message, " +
                "primaryCta=$primaryCta, secondaryCta=$secondaryCta, tertiaryCta=$tertiaryCta, " +
                "wuBannerTitle=$wuBannerTitle, wuBannerSubtitle=$wuBannerSubtitle, showWuBanner=$showWuBanner, " +
                "cancellable=$cancellable, actionUrl=$actionUrl)"
    }
}
