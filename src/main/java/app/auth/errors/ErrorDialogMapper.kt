/*
 * Turns failures into dialog or banner content. A missing host always becomes the fixed
 * no-internet dialog. User exceptions become auth banners, and server errors carry their own brief
 * and detail text.
 */
package app.auth.errors

import au.com.valbetec.R
import au.com.valbetec.arch.auth.AuthenticationDialogContent
import au.com.valbetec.arch.errors.CommonDialogContent
import au.com.valbetec.network.errors.UserException
import app.text.toText
import app.flow2.BannerContent
import java.net.UnknownHostException

fun UnknownHostException.toDialogContent(): CommonDialogContent {
    return CommonDialogContent(
        title = R.string.error_no_internet.toText(),
        message = R.string.error_no_internet_message.toText()
    )
}

fun UserException.toAuthDialogContent(): BannerContent {
    // Too-many-requests maps to the email-specific content, and any subtype not listed falls back
    // to the generic error.
    return when (this) {
        is UserException.TooManyRequests -> AuthenticationDialogContent.TooManyEmails
        is UserException.ServerError -> with(this.error) {
            CommonDialogContent(title = briefMessage, message = detailMessage)
        }
        else -> AuthenticationDialogContent.GenericError
    }
}
