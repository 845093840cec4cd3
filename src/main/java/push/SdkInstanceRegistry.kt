/*
 * Keeps one PushRepository and one PushListenerHolder for each SDK instance id, created on first
 * request and reused afterwards. Each getter reads its concurrent map without locking. It locks
 * only on a miss and checks the map again inside the lock, so threads racing for the same id get
 * the same object.
 */
package push

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import local.LocalRepository
import model.SdkInstance
import app.push3.PushListenerHolder
import repository.PushRepository

internal object SdkInstanceRegistry {
    private val components = ConcurrentHashMap<String, PushRepository>()

    private val controllers = ConcurrentHashMap<String, PushListenerHolder>()

    fun getController(sdkInstance: SdkInstance): PushListenerHolder {
        return controllers[sdkInstance.instanceMeta.instanceId] ?: synchronized(SdkInstanceRegistry::class.java) {
            (controllers[sdkInstance.instanceMeta.instanceId] ?: PushListenerHolder()).also {
                controllers[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    fun getComponent(context: Context, sdkInstance: SdkInstance): PushRepository {
        // The repository wraps a LocalRepository built from this call's context, and later calls
        // for the same id reuse it and ignore their own context.
        return components[sdkInstance.instanceMeta.instanceId] ?: synchronized(SdkInstanceRegistry::class.java) {
            (components[sdkInstance.instanceMeta.instanceId] ?: PushRepository(
                LocalRepository(context, sdkInstance),
                sdkInstance
            )).also {
                components[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }
}
