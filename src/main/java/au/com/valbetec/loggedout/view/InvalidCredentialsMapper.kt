/*
 * Turns an invalid-credentials error into dialog content; any other exception maps to null, so
 * this mapper gives no dialog for it.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.auth.AuthenticationDialogContent
import au.com.valbetec.arch.auth.AuthenticationErrors
import ui.toDialogContent

object InvalidCredentialsMapper : (Exception) -> AuthenticationDialogContent? {
    override fun invoke(exception: Exception): AuthenticationDialogContent? =
        (exception as? AuthenticationErrors.InvalidCredentials)?.toDialogContent()
}
