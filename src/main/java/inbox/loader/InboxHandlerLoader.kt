/*
 * On first use of the class, it loads and instantiates an inbox handler implementation by
 * reflection. Any Throwable, including a missing class, is caught and logged instead of
 * propagating.
 */
package inbox.loader

import com.moengage.core.internal.inbox.InboxHandler
import logging.Logger
import locks.LockObject

abstract class InboxHandlerLoader {
    companion object {
        @JvmField
        val loadStatus: Int = 0

        init {
            try {
                val handlerImplClass = Class.forName("com.moengage.inbox.core.internal.InboxHandlerImpl")
                val instance = handlerImplClass.newInstance()
                // A wrong type throws ClassCastException here, which the catch below also handles.
                instance as InboxHandler
            } catch (t: Throwable) {
                Logger
                LockObject.log(0, { "InboxHandlerLoader: inbox module missing" }, 3)
            }
        }
    }
}
