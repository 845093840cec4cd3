// Stand-in for the engagement SDK's push manager of one instance (MoEngage, not served by the registry): it
// keeps the push token registered with it and the pushes handed to it, in memory.
package push

import android.content.Context
import model.SdkInstance

class AuthManager private constructor() {
    @Volatile
    var token: String? = null
        private set
    val pushes: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(ArrayList())

    fun registerToken(context: Context, token: String, source: String) {
        this.token = token
    }

    fun passPushPayload(context: Context, data: Map<String, String>) {
        pushes.add(HashMap(data))
    }

    companion object {
        private val managers = HashMap<String, AuthManager>()

        @JvmStatic
        fun forInstance(instance: SdkInstance): AuthManager = synchronized(managers) {
            managers.getOrPut(instance.meta.instanceId) { AuthManager() }
        }
    }
}
