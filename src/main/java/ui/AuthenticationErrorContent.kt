/*
 * Maps a sign-in error to the dialog content shown for it, one when arm per error. A new error
 * that is not given an arm here falls to the else and gets no dialog, so adding an error to
 * AuthenticationErrors means adding its arm here too.
 */
package ui

import au.com.valbetec.arch.auth.AuthenticationDialogContent
import au.com.valbetec.arch.auth.AuthenticationErrors

/**
 * The dialog a sign-in error shows (written from its callers, the logged-out forms' alerts): each
 * error the dialog contents name, by that name; errors without a dialog of their own give null.
 */
fun AuthenticationErrors.toDialogContent(): AuthenticationDialogContent? = when (this) {
    AuthenticationErrors.InvalidFirstName -> AuthenticationDialogContent.InvalidFirstName
    AuthenticationErrors.InvalidLastName -> AuthenticationDialogContent.InvalidLastName
    AuthenticationErrors.InvalidEmail -> AuthenticationDialogContent.InvalidEmail
    AuthenticationErrors.EmailInUse -> AuthenticationDialogContent.EmailInUse
    // From here the names do not always match: the mobile-number errors map to the phone-number
    // contents, so searching for an error's own name will not find its dialog.
    AuthenticationErrors.InvalidMobileNumber -> AuthenticationDialogContent.InvalidPhoneNumber
    AuthenticationErrors.PhoneNumberAlreadyExists -> AuthenticationDialogContent.PhoneNumberInUse
    AuthenticationErrors.TooManyMessages -> AuthenticationDialogContent.TooManyMessages
    AuthenticationErrors.TooManyEmails -> AuthenticationDialogContent.TooManyEmails
    AuthenticationErrors.TooManyLogInAttempts -> AuthenticationDialogContent.TooManyLoginAttempts
    AuthenticationErrors.InvalidMobileVerification -> AuthenticationDialogContent.InvalidVerificationCode
    // Wrong credentials and an unknown user both map to the e-mail login dialogs; InvalidUser maps
    // to the content for an e-mail user that does not exist.
    AuthenticationErrors.InvalidCredentials -> AuthenticationDialogContent.InvalidEmailLoginCredential
    AuthenticationErrors.InvalidUser -> AuthenticationDialogContent.NonExistentEmailUser
    AuthenticationErrors.UserAlreadyExists -> AuthenticationDialogContent.UserAlreadyExists
    AuthenticationErrors.InvalidEmailVerification -> AuthenticationDialogContent.InvalidEmailVerification
    AuthenticationErrors.NoInternetConnection -> AuthenticationDialogContent.NoInternetConnection
    AuthenticationErrors.PasswordResetDoesNotMatch -> AuthenticationDialogContent.PasswordMismatch
    else -> null
}
