package au.com.valbetec.commonviews

import android.os.Bundle
import androidx.navigation.NavArgs

/** The web view's arguments, as the actions that open it put them (url; title and external_browser from the main graph's). */
data class WebviewFragmentArgs(val url: String, val title: String = "", val externalBrowser: Boolean = false) : NavArgs {
    /** Links the page opens leave the app for the browser. */
    fun opensExternally(): Boolean = externalBrowser

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebviewFragmentArgs = WebviewFragmentArgs(
            bundle.getString("url") ?: throw IllegalArgumentException("Required argument \"url\" is missing"),
            bundle.getString("title") ?: "",
            bundle.getBoolean("external_browser", false),
        )
    }
}
