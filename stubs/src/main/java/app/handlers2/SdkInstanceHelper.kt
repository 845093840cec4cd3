// Stand-in for the engagement SDK's in-app part of one instance (MoEngage, not served by the registry): the
// screen contexts the app sets, kept per instance; the stand-in has no in-app campaigns to show.
package app.handlers2

import android.content.Context
import model.SdkInstance

object SdkInstanceHelper {
    private val states = HashMap<String, ContextState>()

    fun contextStateFor(instance: SdkInstance): ContextState = synchronized(states) {
        states.getOrPut(instance.meta.instanceId) { ContextState() }
    }

    fun inAppControllerFor(instance: SdkInstance) = InAppController()
}

class ContextState {
    @Volatile
    var contexts: Set<String> = emptySet()
}

class InAppController {
    fun showInApp(context: Context) {}
}
