/*
 * Turns a title, message, optional image and cancellable flag into BannerContent for a basic
 * dialog, fixing every other banner field to null or false except a close label.
 */
package au.com.valbetec.arch.errors

import app.flow2.BannerContent
import au.com.valbetec.R
import resources.StringResources

data class CommonDialogContent(
    override val imageResId: Int? = null,
    override val title: CharSequence?,
    override val message: CharSequence?,
    override val cancellable: Boolean = true,
) : BannerContent {
    override val actionUrl: String? = null
    override val primaryCta: CharSequence? = null
    override val secondaryCta: CharSequence? = null
    override val showWuBanner: Boolean = false
    override val wuBannerSubtitle: CharSequence? = null
    override val wuBannerTitle: CharSequence? = null
    /**
     * Looked up once per instance when it is built; properties in the body stay out of equals,
     * hashCode and copy.
     */
    override val tertiaryCta: CharSequence = StringResources.getText(R.string.error_cta_close)
}
