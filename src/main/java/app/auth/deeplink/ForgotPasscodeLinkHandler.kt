/*
 * Handles links on the /onboarding/forgotpasscode path by navigating to the forgot-passcode
 * screen, ignoring the link and its query parameters, and always reports the link as handled by
 * returning true.
 */
package app.auth.deeplink

import android.app.Activity
import android.net.Uri
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.loggedout.navigateToForgotPasscode
import deeplink.DeepLinkHandler
import app.navigation.NavigationHost

internal class ForgotPasscodeLinkHandler(private val navigator: NavigationHost)
    : DeepLinkHandler() {
    override val path = "/onboarding/forgotpasscode"

    override suspend fun handleLink(
        activity: Activity,
        link: Uri,
        queryParameters: LinkedHashMap<String, String>
    ): Boolean {
        navigator.navigate(NavInstruction.To(navigateToForgotPasscode()))
        return true
    }
}
