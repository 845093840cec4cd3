/*
 * Builds the lazily evaluated log lines for showing a test in-app message, picking one of six
 * texts by a fixed index. Each text is a fixed phrase followed by the tag read from the shared
 * state object when the lambda runs. Callers choose the text by passing an index.
 */
package app.inapp

import app.core.NotStartedState
import kotlin.jvm.internal.Lambda

class TestInAppLogMessage(val inAppData: NotStartedState, val messageIndex: Int) : Lambda<String>(0), () -> String {
    /**
     * Indexes 0 to 4 choose specific phrases. Any other value, including negative ones, falls back
     * to the bare " show() : " prefix.
     */
    fun message(): String {
        return when (messageIndex) {
            0 -> " displayTestInAppIfPossible() : Cannot show in-app. View creation failed." + (inAppData.tag as String?)
            1 -> " displayTestInAppIfPossible() : Cannot show in-app in the current orientation." + (inAppData.tag as String?)
            2 -> " show() : processing test in-app" + (inAppData.tag as String?)
            3 -> " show() : Empty campaign id. Cannot show test in-app." + (inAppData.tag as String?)
            4 -> " show() : Completed showing test-inapp" + (inAppData.tag as String?)
            else -> " show() : " + (inAppData.tag as String?)
        }
    }

    /**
     * Every branch returns the same call, so the index is only read inside message().
     */
    override fun invoke(): String {
        return when (messageIndex) {
            0 -> message()
            1 -> message()
            2 -> message()
            3 -> message()
            4 -> message()
            else -> message()
        }
    }
}
