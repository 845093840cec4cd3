/*
 * Handles email deep links on the /auth path for the build variant's verification hosts, and does
 * not require a logged-in user. The mode query parameter selects the branch. With signIn and no
 * current user, it completes an email-link login. With resetPassword, it checks oobCode and routes
 * to the reset screen or the expired screen. With signIn otherwise, it leads to resetting the
 * mobile number. Returning true marks the link as consumed, and any other mode returns false.
 */
package app.auth.deeplink

import android.app.Activity
import android.net.Uri
import au.com.valbetec.arch.BuildVariant
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.loggedout.navigateToCodeExpired
import au.com.valbetec.loggedout.navigateToLostNumber
import au.com.valbetec.loggedout.navigateToResetMobileNumber
import au.com.valbetec.loggedout.navigateToResetPassword
import au.com.valbetec.arch.auth.AuthenticationManager
import buildinfo.getCurrentVariant
import deeplink.DeepLinkHandler
import logging.logError
import app.navigation.NavigationHost
import app.auth.session.NavigationController
import app.auth.session.UserPreferences

/**
 * Maps each variant to its two verification hosts; DEBUG and DEV share one pair, and every variant
 * other than UAT falls through to the production pair.
 */
private val BuildVariant.verifyHost: List<String> get() = when(this) {
    BuildVariant.DEBUG, BuildVariant.DEV  -> listOf("dev-verify.sandbox.moneyapp.example", "dev-verify.moneyapp-global.example")
    BuildVariant.UAT      -> listOf("uat-verify.sandbox.moneyapp.example", "uat-verify.moneyapp-global.example")
    else     -> listOf("verify.moneyapp.example", "verify.moneyapp-global.example")
}
internal class EmailLinkHandler(
    private val authenticationManager: AuthenticationManager,
    private val userPreferences: UserPreferences,
    private val navigationPreferences: NavigationController,
    private val navigator: NavigationHost)
    : DeepLinkHandler() {
    override fun requiresLoggedIn(): Boolean = false
    override val path = "/auth"
    /**
     * Evaluated once, when the handler is constructed.
     */
    override val hosts = BuildVariant.getCurrentVariant().verifyHost
    override suspend fun handleLink(activity: Activity, link: Uri, queryParameters: LinkedHashMap<String, String>): Boolean {
        val isResetPassword = queryParameters["mode"] == "resetPassword"
        val isSignIn = queryParameters["mode"] == "signIn"
        val code = queryParameters["oobCode"]
        val user = authenticationManager.getCurrentUser()

        // Only a signed-out user goes through email-link login; after a successful login, control
        // falls through and, because isSignIn is still true, navigates to reset the mobile number.
        if (isSignIn && user == null) {
            val link = link.toString()
            try {
                // Login goes ahead only if isNavigating reports true and a stored email exists; if
                // either check fails, it throws into the catch below.
                if (!navigationPreferences.isNavigating()) {
                    throw IllegalStateException("Mobile number reset request is not sent by this device")
                }

                val email = checkNotNull(userPreferences.getEmailAddress()) {
                    "Email to sign in to is empty"
                }
                authenticationManager.login(activity, Credentials.EmailLink(email, link))
            } catch(e: Exception) {
                e.logError()
                navigator.navigate(NavInstruction.To(navigateToLostNumber()))

                // consider event was handled even though sign in failed
                return true
            }
        }

        if (isResetPassword) {
            // A missing oobCode is treated the same as an expired code.
            if (code == null) {
                navigator.navigate(NavInstruction.To(navigateToCodeExpired()))
            } else {
                navigator.navigate(
                    NavInstruction.To(
                        if (authenticationManager.isResetCodeValid(code)) {
                            navigateToResetPassword(code)
                        } else {
                            navigateToCodeExpired()
                        }
                    )
                )
            }

            // consider event was handled
            return true
        }

        if (isSignIn) {
            navigator.navigate(NavInstruction.To(navigateToResetMobileNumber()))

            // consider event was handled
            return true
        }

        // treat event as not handled
        return false
    }
}
