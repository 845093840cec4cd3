package fallbacks

import app.logging.LogTrees

/** Runs when the Flutter side has no handler for [method]: logs it. */
class NotImplementedAction(private val method: String, private val kind: Int) : () -> Unit {
    override fun invoke() = LogTrees.error("$method not implemented on the Flutter side")
}
