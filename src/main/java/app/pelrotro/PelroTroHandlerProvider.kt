package app.pelrotro

import com.moengage.core.internal.push.pushamp.PushAmpHandler
import locks.LockObject
import pushmessages.PushLogMessages

object PelroTroHandlerProvider {

    @JvmField
    var pelroTroHandler: PushAmpHandler? = null

    /**
     * pelroTroHandler stays null if the class cannot be loaded, instantiated or cast; any Throwable
     * is caught and logged.
     */
    init {
        try {
            val pelroTroHandlerClass = Class.forName("com.moengage.pelrotro.internal.PelroTroHandlerImpl")
            val newInstance = pelroTroHandlerClass.newInstance()
            pelroTroHandler = newInstance as PushAmpHandler
        } catch (e: Throwable) {
            LockObject.log(3, PushLogMessages.handlerLoadFailed, 2)
        }
    }
}
