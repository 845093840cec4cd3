/*
 * Defines a fixed set of dialog presets for authentication failures, each an enum constant that
 * fills the BannerContent properties through named arguments laid over shared defaults. Every text
 * is resolved with getString when the enum class initialises, so each constant keeps the strings
 * loaded at that moment.
 */
package au.com.valbetec.arch.auth

import au.com.valbetec.R
import app.flow2.BannerContent
import text.getString
import text.highlight

/**
 * The defaults give a cancellable dialog with only a close button in tertiaryCta, and no image,
 * banner or link. Constants override just what differs, and none in this enum changes cancellable,
 * the banner fields or actionUrl.
 */
enum class AuthenticationDialogContent(
    override val imageResId: Int? = null,
    override val title: CharSequence? = null,
    override val message: CharSequence? = null,
    override val primaryCta: CharSequence? = null,
    override val secondaryCta: CharSequence? = null,
    override val tertiaryCta: CharSequence? = getString(R.string.error_cta_close),
    override val cancellable: Boolean =true,
    override val wuBannerSubtitle: CharSequence? = null,
    override val wuBannerTitle: CharSequence? = null,
    override val showWuBanner:Boolean = false,
    override val actionUrl: String? = null
) : BannerContent{
    /**
     * InvalidFirstName and InvalidLastName set only a title, so their dialogs show no message and
     * just the default close action.
     */
    InvalidFirstName(title = getString(R.string.error_name_invalid_first_name,)),
    InvalidLastName(title = getString(R.string.error_name_invalid_last_name)),
    InvalidEmail(title = getString(R.string.error_email_invalid_format_title),
        message=getString(R.string.error_email_invalid_format_message)),
    /**
     * EmailInUse adds a primary action beside the default close action. UserAlreadyExists below
     * reuses the same three strings, so both render the same and differ only as constants.
     */
    EmailInUse(
        title= getString(R.string.error_email_exists_title),
        message=getString(R.string.error_email_exists_message),
        primaryCta = getString(R.string.error_email_exists_primary_cta)),
    InvalidPhoneNumber(title = getString(R.string.error_mobile_invalid_format_title),
        message=getString(R.string.error_mobile_invalid_format_message)),
    PhoneNumberInUse(
        title = getString(R.string.error_mobile_exists_title),
        message=getString(R.string.error_mobile_exists_message),
        primaryCta = getString(R.string.error_mobile_exists_primary_cta)
    ),
    /**
     * The message is whatever highlight returns for the base message plus three extra strings.
     * Because message is typed CharSequence, a result that is not a String still fits.
     */
    PasswordFormat(
        title=  getString(R.string.error_password_format_title),
        message = highlight(getString(R.string.error_password_format_message),
            getString(R.string.error_password_format_message_highlight_1),
            getString(R.string.error_password_format_message_highlight_2),
            getString(R.string.error_password_format_message_highlight_3),)
    ),
    PasswordMismatch(
        title=getString(R.string.error_reset_password_mismatch_title),
        message = getString(R.string.error_reset_password_mismatch_message)
    ),
    TooManyMessages(title = getString(R.string.error_mobile_verification_frequency_title),
        message =  getString(R.string.error_mobile_verification_frequency_message)),
    TooManyEmails(title = getString(R.string.error_email_verification_frequency_title),
        message=getString(R.string.error_email_verification_frequency_message)),
    TooManyLoginAttempts(title = getString(R.string.error_too_many_login_attempts_title),
        message= getString(R.string.error_too_many_login_attempts_message)),
    /**
     * tertiaryCta is set here to the same string as the default, so the dialog matches what
     * leaving it out would give.
     */
    InvalidVerificationCode(title = getString(R.string.error_mobile_verification_invalid_title),
        message=getString(R.string.error_mobile_verification_invalid_message),
        tertiaryCta = getString(R.string.error_cta_close)),
    InvalidEmailLoginCredential(title = getString(R.string.error_email_login_invalid_title),
        message=getString(R.string.error_email_login_invalid_message)),

    /**
     * The only preset with all three actions: create an account, mobile login and the default
     * close.
     */
    NonExistentEmailUser(
        title=getString(R.string.error_email_login_user_does_not_exist_title),
        message=getString( R.string.error_email_login_user_does_not_exist_message),
        primaryCta = getString(R.string.error_cta_create_an_account),
        secondaryCta = getString(R.string.error_cta_mobile_login)
    ),
    GenericError(
        title = getString(R.string.error_generic_title),
        message = getString(R.string.error_generic_message)
    ),

    UserAlreadyExists(
        title = getString(R.string.error_email_exists_title),
        message = getString(R.string.error_email_exists_message),
        primaryCta = getString(R.string.error_email_exists_primary_cta)
    ),

    InvalidEmailVerification(
        title = getString(R.string.error_email_verification_invalid_title),
        message = getString( R.string.error_email_verification_invalid_message)
    ),
    NoInternetConnection(
        title = getString( R.string.error_no_internet),
        message = getString( R.string.error_no_internet_message)
    ),
    /**
     * The only preset with an image, and the only one that sets tertiaryCta to null, which leaves
     * the secondary action as its sole button.
     */
    UpdatePasswordError(
        imageResId = R.drawable.incorrect_details,
        title = getString(R.string.error_password_update_title),
        message = getString(R.string.error_password_update_description),
        secondaryCta = getString(R.string.error_password_update_cta),
        tertiaryCta = null
    );
}
