/*
 * Fixed set of error dialogs for data-input forms, each an enum constant that fills in
 * BannerContent. Constructor defaults leave the image, primary and secondary CTAs, action URL and
 * banner fields empty or off. They also keep the dialog cancellable and set the tertiary CTA to
 * the close label, so constants supply only a title and usually a message. All strings are
 * resolved through StringResources once, when the enum class is first initialised, and are held as
 * fixed values after that.
 */
package au.com.valbetec.commonviews.forms

import au.com.valbetec.R
import resources.StringResources
import app.flow2.BannerContent

/**
 * Defines the key parts of the dialog such as title, message and CTAs
 *
 * @property imageResId          image to be displayed in the dialog
 * @property title               title of the dialog
 * @property message             main content text on the dialog
 * @property cancellable         determines if you can remove the banner without an action.
 */
public enum class DataInputDialogContent(
    override val imageResId: Int? = null,
    override val title: CharSequence? = null,
    override val message: CharSequence? = null,
    override val primaryCta: CharSequence? = null,
    override val secondaryCta: CharSequence? = null,
    override val tertiaryCta: CharSequence? = StringResources.getString(R.string.error_cta_close),
    override val cancellable: Boolean = true,
    override val wuBannerSubtitle: CharSequence? = null,
    override val wuBannerTitle: CharSequence? = null,
    override val showWuBanner: Boolean = false,
    override val actionUrl: String? = null,
) : BannerContent {
    /**
     * The only constant with no message, so its dialog shows the title alone.
     */
    InvalidName(
        title = StringResources.getString(R.string.error_name_invalid_name),
    ),

    InvalidEmail(
        title = StringResources.getString(R.string.error_email_invalid_format_title),
        message = StringResources.getString(R.string.error_email_invalid_format_message),
    ),

    /**
     * Pairs the exists title with the no-options message, in the same way as PhoneNumberInUse for
     * mobile numbers.
     */
    EmailInUse(
        title = StringResources.getString(R.string.error_email_exists_title),
        message = StringResources.getString(R.string.error_email_exists_no_options_message),
    ),

    InvalidPhoneNumber(
        title = StringResources.getString(R.string.error_mobile_invalid_format_title),
        message = StringResources.getString(R.string.error_mobile_invalid_format_message),
    ),

    PhoneNumberInUse(
        title = StringResources.getString(R.string.error_mobile_exists_title),
        message = StringResources.getString(R.string.error_mobile_exists_no_options_message),
    ),

    /**
     * Frequency limit for mobile verification messages; TooManyEmails below is the email
     * counterpart.
     */
    TooManyMessages(
        title = StringResources.getString(R.string.error_mobile_verification_frequency_title),
        message = StringResources.getString(R.string.error_mobile_verification_frequency_message),
    ),

    TooManyEmails(
        title = StringResources.getString(R.string.error_email_verification_frequency_title),
        message = StringResources.getString(R.string.error_email_verification_frequency_message),
    ),

    InvalidVerificationCode(
        title = StringResources.getString(R.string.error_mobile_verification_invalid_title),
        message = StringResources.getString(R.string.error_mobile_verification_invalid_message),
    ),

    /**
     * Uses the generic error strings, with no field-specific wording.
     */
    GenericError(
        title = StringResources.getString(R.string.error_generic_title),
        message = StringResources.getString(R.string.error_generic_message),
    ),
}
