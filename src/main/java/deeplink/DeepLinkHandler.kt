package deeplink

import android.app.Activity
import android.net.Uri
import au.com.valbetec.loggedout.LoggedOutActivity

/**
 * What DeepLinkRouter asks of each link handler (written from its calls): the hosts and path it
 * takes, whether the link needs a signed-in user, and the handling (false: not handled).
 */
interface DeepLinkProcessor {
    fun hosts(): List<String>
    fun path(): String
    fun requiresAuth(): Boolean
    suspend fun handle(activity: LoggedOutActivity, uri: Uri, params: Map<String, String>): Boolean
}

/**
 * The base the link handlers extend (EmailLinkHandler, ForgotPasscodeLinkHandler), which is the
 * router's DeepLinkProcessor under the members the handlers override. A handler that names no
 * hosts takes the app's own link host.
 */
abstract class DeepLinkHandler : DeepLinkProcessor {
    abstract val path: String
    open val hosts: List<String> = listOf(APP_LINK_HOST)
    open fun requiresLoggedIn(): Boolean = false

    abstract suspend fun handleLink(activity: Activity, link: Uri, queryParameters: LinkedHashMap<String, String>): Boolean

    override fun hosts(): List<String> = hosts
    override fun path(): String = path
    override fun requiresAuth(): Boolean = requiresLoggedIn()
    override suspend fun handle(activity: LoggedOutActivity, uri: Uri, params: Map<String, String>): Boolean =
        handleLink(activity, uri, LinkedHashMap(params))

    companion object {
        /** The host of the links the app opens itself (ForgotPasscodeLauncher's address). */
        const val APP_LINK_HOST = "app.company.example"
    }
}
