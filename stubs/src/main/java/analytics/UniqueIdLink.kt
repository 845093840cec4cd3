// Stand-in for the engagement SDK's (MoEngage, not served by the registry) call that ties the
// signed-in user's unique id to an SDK instance (app/auth's sign-in handlers call it after a log-in).
// Nothing is sent: the id is kept per instance, and a run reads it with linkedUniqueId.
package analytics

import android.content.Context
import model.SdkInstance

private val linkedIds = java.util.concurrent.ConcurrentHashMap<String, String>()

fun linkUniqueId(context: Context, uniqueId: String, client: SdkInstance) {
    linkedIds[client.instanceMeta.instanceId] = uniqueId
}

/** For runs: the unique id last linked to the instance, or null. */
fun linkedUniqueId(client: SdkInstance): String? = linkedIds[client.instanceMeta.instanceId]
