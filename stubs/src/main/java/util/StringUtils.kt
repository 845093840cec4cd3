// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// a text, or the default when it is null or blank.
package util

import app.util.text.orDefault

object StringUtils {
    @JvmStatic
    fun orDefault(text: String?, default: String): String = text.orDefault(default)
}
