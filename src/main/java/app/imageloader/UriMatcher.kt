package app.imageloader

import android.net.Uri

/**
 * Tells whether a URI names a local resource the image loader reads itself. Written from its
 * implementation, LocalUriMatcher.
 */
interface UriMatcher {
    fun isLocalUri(uri: Uri): Boolean
}
