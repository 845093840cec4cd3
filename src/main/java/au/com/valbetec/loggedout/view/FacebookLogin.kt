package au.com.valbetec.loggedout.view

import android.content.Context
import app.auth.session.UserPreferences
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.tracking.ActionNames
import com.facebook.FacebookSdk
import login.FacebookLoginManager

/**
 * The log-in screen's Facebook button (written from LoginFragment, which injects it, and from
 * FacebookLoginHandler, the steps it takes): Facebook's log-in through the screen's
 * FacebookLoginManager, then the sign-in with its token. No token (cancelled, a permission
 * declined) ends it there; the manager has stored why.
 */
class FacebookLogin(private val context: Context, private val userPreferences: UserPreferences) {
    suspend fun logIn(fragment: LoginFragment, resultRegistry: FacebookLoginManager) {
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.LOGIN_WITH_FACEBOOK)))
        // The SDK starts as its manifest provider starts it in a merged manifest.
        @Suppress("DEPRECATION")
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(context.applicationContext)
        val token = resultRegistry.logIn(fragment, userPreferences) ?: return
        fragment.viewModel.logInWithFacebook(fragment.requireActivity(), token)
    }
}
