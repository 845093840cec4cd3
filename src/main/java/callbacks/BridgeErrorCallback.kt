package callbacks

import app.logging.LogTrees

/** Handles an error the Flutter side answers a bridge call with (code, message, details): logs it. */
class BridgeErrorCallback : (String, String?, Any?) -> Unit {
    override fun invoke(code: String, message: String?, details: Any?) =
        LogTrees.error("Bridge call failed with code $code. $message. $details")

    companion object {
        @JvmField val DEFAULT = BridgeErrorCallback()
    }
}
