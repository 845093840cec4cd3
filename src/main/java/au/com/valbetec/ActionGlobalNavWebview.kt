/*
 * Bundles a URL, a title and an external-browser flag for the global webview action; the flag is
 * stored under the snake-case key external_browser, unlike its property name.
 */
package au.com.valbetec

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionGlobalNavWebview(
    val url: String,
    val title: String,
    val externalBrowser: Boolean
) : NavDirections {
    override val actionId = R.id.action_global_nav_webview

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", this@ActionGlobalNavWebview.url)
            putString("title", this@ActionGlobalNavWebview.title)
            putBoolean("external_browser", this@ActionGlobalNavWebview.externalBrowser)
        }
}
