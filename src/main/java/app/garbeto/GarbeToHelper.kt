/*
 * Loads a handler implementation by class name through reflection once, when the object is first
 * initialized, and registers the new instance with GarbeToHandlerProvider; if loading fails, the
 * error is only logged.
 */
package app.garbeto

import android.content.Context
import android.os.Bundle
import fr.LockObject
import jp.SdkInstance
import lambdas.GarbeToHandlerProvider
import mr.LogMessages

public object GarbeToHelper {

    public fun handleGarbeTo(context: Context, sdkInstance: SdkInstance, payload: Bundle) {
    }

    public val status: Int = 0

    init {
        try {
            val garbeToHandler = Class.forName("com.moengage.garbeto.internal.GarbeToHandlerImpl")
            val newInstance = garbeToHandler.newInstance()
            if (newInstance != null) {
                GarbeToHandlerProvider.register(newInstance)
            } else {
                throw NullPointerException("null cannot be cast to non-null type com.moengage.pushbase.internal.garbeto.GarbeToHandler")
            }
        } catch (exception: Throwable) {
            // Catching Throwable also covers a missing class or a failing constructor, so object
            // initialization does not throw.
            LockObject.print(3, LogMessages.HANDLER_NOT_FOUND, 2)
        }
    }
}
