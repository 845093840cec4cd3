/*
 * Tells whether a URI names a local file or an app resource, with the mode fixed at construction
 * choosing which test isLocalUri runs.
 */
package app.imageloader

import android.content.ContentResolver
import android.net.Uri

/**
 * Mode 1 matches plain file URIs outside the asset folder; any other mode
 * matches android.resource URIs.
 */
class LocalUriMatcher(val mode: Int) : UriMatcher {
    override fun isLocalUri(uri: Uri): Boolean {
        return when (mode) {
            1 -> {
                val isAssetUri = uri.scheme == ContentResolver.SCHEME_FILE &&
                        uri.pathSegments.firstOrNull() == "android_asset"
                // A bare path such as /sdcard/a.png passes, because a null scheme is accepted when
                // the path is absolute and has at least one segment.
                !isAssetUri &&
                        (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
                        uri.path.orEmpty().startsWith('/') &&
                        uri.pathSegments.firstOrNull() != null
            }

            else -> uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                    !uri.authority.isNullOrBlank() &&
                    uri.pathSegments.size == 2
        }
    }
}
