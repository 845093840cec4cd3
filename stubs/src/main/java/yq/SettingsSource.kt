// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// the SDK's settings, read from the app's manifest meta-data (com.talsano.surveys.* keys).
package yq

import android.content.Context
import android.content.pm.PackageManager

class SettingsSource(private val context: Context) {
    fun getString(key: String, default: String): String = metaData(context, key) ?: default

    companion object {
        @JvmStatic
        fun metaData(context: Context, key: String): String? =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(key)
    }
}
