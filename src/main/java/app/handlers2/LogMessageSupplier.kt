/*
 * Builds log text lazily, only when the logger calls it, by choosing a fixed message for `kind`
 * and appending the owner's `tag`.
 */
package app.handlers2

class LogMessageSupplier(val owner: LogContext, val kind: Int) : () -> String {
    /**
     * Kinds 0 to 8 pick a fixed prefix, and every other value, including negatives, falls to the
     * generic `showInAppIfPossible()` prefix.
     */
    override fun invoke(): String = when (kind) {
        0 -> " getSelfHandledInApp() : InApp sync pending." + owner.tag
        1 -> " notifyLifecycleChange() : " + owner.tag
        2 -> " onAppClose() : " + owner.tag
        3 -> " showInAppFromPush() : " + owner.tag
        4 -> " showInAppFromPush() : " + owner.tag
        5 -> " showInAppIfPossible() : " + owner.tag
        6 -> " showInAppIfPossible() : Sdk Instance is not initialised. Cannot process showInApp()." + owner.tag
        7 -> " showInAppIfPossible() :  showInApp() cannot processed, will be processed only when the current orientation is same as the orientation when the in-app show method was called for the first time on the current screen." + owner.tag
        8 -> " showInAppIfPossible() : InApp sync pending." + owner.tag
        else -> " showInAppIfPossible() : " + owner.tag
    }
}
