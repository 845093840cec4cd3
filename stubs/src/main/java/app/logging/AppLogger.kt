// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the SDK's debug log.
package app.logging

import android.util.Log

open class AppLogger(private val tag: String = "Surveys") {
    open fun d(message: String) {
        Log.d(tag, message)
    }
}
